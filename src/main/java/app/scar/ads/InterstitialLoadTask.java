/*
 * run starts the wrapper's load and passes it a callback; the wrapper goes into the adapter's
 * loadedAds only when the wrapper invokes that callback. The placement id is read from adInfo at
 * that moment, not when the task is built.
 */
package app.scar.ads;

import info.AdInfo;
import wrappers.InterstitialAdWrapper;

/**
 * Posted by UnityScarAdapter: loads the interstitial wrapper and, once it has loaded, keeps it in the
 * adapter under the placement id.
 */
final class InterstitialLoadTask implements Runnable {
    private final UnityScarAdapter adapter;
    private final InterstitialAdWrapper wrapper;
    private final AdInfo adInfo;

    InterstitialLoadTask(UnityScarAdapter adapter, InterstitialAdWrapper wrapper, AdInfo adInfo) {
        this.adapter = adapter;
        this.wrapper = wrapper;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        wrapper.loadAd(() -> adapter.loadedAds.put(adInfo.getPlacementId(), wrapper));
    }
}
