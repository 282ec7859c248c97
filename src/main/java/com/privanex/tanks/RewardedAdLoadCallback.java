/*
 * h handles a failed load and i a successful one, with obj cast to x0.a_2; both act only on fields
 * and methods of the stored MainActivity.
 */
package com.privanex.tanks;

final class RewardedAdLoadCallback extends x0.b_2 {
    final MainActivity activity;

    RewardedAdLoadCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void h(m0.m_2 error) {
        // On failure, the stored ad is cleared before the fallback loaders run.
        this.activity.loadedAd = null;
        MainActivity.onAdLoadFailed(this.activity);
        this.activity.loadUnityVideoAd();
        // The overlay view starts a load only when the overlay exists, has no ready ad and its
        // view is not already loading, so a repeated failure does not restart a load in progress.
        if (this.activity.adOverlay != null && !this.activity.adOverlay.isAdReady() && !this.activity.adOverlay.adView.isLoading()) {
            this.activity.adOverlay.adView.startLoading();
        }
    }

    @Override
    public final void i(Object obj) {
        // On success, the flag and handler run before the ad is stored and given its
        // RewardedAdCloseCallback.
        x0.a_2 ad = (x0.a_2) obj;
        this.activity.adLoaded = true;
        MainActivity.onAdLoaded(this.activity);
        this.activity.loadedAd = ad;
        ad.d(new RewardedAdCloseCallback(this));
    }
}
