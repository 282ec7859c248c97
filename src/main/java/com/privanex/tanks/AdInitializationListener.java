/*
 * Yandex ads initialization callback that first notifies the activity, then starts loading each ad
 * format the activity's flags enable.
 */
package com.privanex.tanks;

import com.yandex.mobile.ads.common.InitializationListener;

final class AdInitializationListener implements InitializationListener {
    final MainActivity activity;

    AdInitializationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.yandex.mobile.ads.common.InitializationListener
    public final void onInitializationCompleted() {
        MainActivity.handleAdsInitialized(this.activity);
        // An interstitial loads when enabled on its own, or when mixed ads are on together with
        // the mixed-interstitial flag; the rewarded check below uses the same pattern.
        if (this.activity.interstitialAdsEnabled || (this.activity.mixedAdsEnabled &&
        		this.activity.mixedInterstitialEnabled)) {
            this.activity.loadInterstitialAd();
        }
        if (this.activity.rewardedAdsEnabled || (this.activity.mixedAdsEnabled &&
        		this.activity.mixedRewardedEnabled)) {
        	this.activity.loadRewardedAd();
        }
    }
}
