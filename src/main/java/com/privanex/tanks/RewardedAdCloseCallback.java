/*
 * Listener that RewardedAdLoadCallback gives each loaded ad, reaching MainActivity through that
 * callback. Dismissal clears the stored ad, calls loadBannerAd and zeroes retryCount; onAdReady
 * also zeroes retryCount.
 */
package com.privanex.tanks;

import aderror.AdShowError;
import ads.AdResultListener;

final class RewardedAdCloseCallback extends AdResultListener {
    final RewardedAdLoadCallback loadCallback;
    RewardedAdCloseCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override
    public final void onAdDismissed() {
        // loadedAd is cleared both on dismissal and on show failure.
        loadCallback.activity.loadedAd = null;
        loadCallback.activity.loadBannerAd();
        // Goes to the main menu only when dismissed on the in-game loading screen and the engine
        // exists.
        if (loadCallback.activity.currentSceneName.equals("loadingInGameScene")) {
            if (loadCallback.activity.mEngine != null) {
                loadCallback.activity.showMainMenu();
            }
        }
        loadCallback.activity.retryCount = 0;
    }
    @Override
    public final void onAdShowFailed(AdShowError error) {
        // A failed show only drops the ad; no banner load, retry reset or scene change follows.
        loadCallback.activity.loadedAd = null;
    }
    @Override
    public final void onAdReady() {
        loadCallback.activity.retryCount = 0;
    }
}
