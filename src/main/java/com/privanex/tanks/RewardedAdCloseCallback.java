package com.privanex.tanks;

import aderror.AdShowError;
import ads.AdResultListener;

final class RewardedAdCloseCallback extends AdResultListener {
    final RewardedAdLoadCallback scene;
    RewardedAdCloseCallback(RewardedAdLoadCallback scene) {
        this.scene = scene;
    }
    @Override
    public final void onAdDismissed() {
        // loadedAd is cleared both on dismissal and on show failure.
        scene.activity.loadedAd = null;
        scene.activity.loadBannerAd();
        // Goes to the main menu only when dismissed on the in-game loading screen and the engine
        // exists.
        if (scene.activity.currentSceneName.equals("loadingInGameScene")) {
            if (scene.activity.mEngine != null) {
                scene.activity.showMainMenu();
            }
        }
        scene.activity.retryCount = 0;
    }
    @Override
    public final void onAdShowFailed(AdShowError error) {
        scene.activity.loadedAd = null;
    }
    @Override
    public final void onAdReady() {
        scene.activity.retryCount = 0;
    }
}
