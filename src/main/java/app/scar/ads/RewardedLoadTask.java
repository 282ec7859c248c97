/*
 * Works like the interstitial task for a rewarded wrapper: run starts the load, and the lambda
 * stores this wrapper in loadedAds under adInfo's placement id when the wrapper calls it back.
 */
package app.scar.ads;

import info.AdInfo;
import wrappers.RewardedAdWrapper;

/**
 * Posted by UnityScarAdapter: loads the rewarded wrapper and, once it has loaded, keeps it in the
 * adapter under the placement id.
 */
final class RewardedLoadTask implements Runnable {
    private final UnityScarAdapter adapter;
    private final RewardedAdWrapper wrapper;
    private final AdInfo adInfo;

    RewardedLoadTask(UnityScarAdapter adapter, RewardedAdWrapper wrapper, AdInfo adInfo) {
        this.adapter = adapter;
        this.wrapper = wrapper;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        wrapper.loadAd(() -> adapter.loadedAds.put(adInfo.getPlacementId(), wrapper));
    }
}
