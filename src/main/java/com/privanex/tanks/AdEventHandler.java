/*
 * Connects ad-network callbacks to the game activity and opens one bundled image asset for
 * AndEngine. When Unity Ads initialization ends, it loads any interstitial or rewarded ad already
 * requested: through the Unity loaders on success, or through the other loaders on failure. When
 * an interstitial is dismissed, it releases the Yandex instance and may return to the main menu.
 * All state lives in shared MainActivity fields.
 */
package com.privanex.tanks;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Handles Unity Ads initialization and Yandex interstitial event
 * callbacks. On dismissal the interstitial instance is released.
 */
final class AdEventHandler implements IInputStreamOpener, IUnityAdsInitializationListener, InterstitialAdEventListener {
	private final MainActivity game;

    public AdEventHandler(final MainActivity game) {
		this.game = game;
	}

	@Override
	public InputStream open() throws IOException {
        return game.getAssets().open("gfx/updatebuttonnotenough.png");
	}

	@Override
    public void onInitializationComplete() {
        this.game.unityAdsInitialized = true;
        // Only requests flagged before initialization finished are picked up here.
        if (this.game.interstitialRequested) {
            this.game.loadUnityVideoAd();
        }
        if (this.game.rewardedRequested) {
            this.game.loadUnityRewardedAd();
        }
    }

	@Override
    public void onInitializationFailed(final UnityAds.UnityAdsInitializationError unityAdsInitializationError, final String message) {
        MainActivity.onUnityAdsInitFailed(this.game);
        if (this.game.interstitialRequested) {
            this.game.loadInterstitialAd();
        }
        if (this.game.rewardedRequested) {
            this.game.loadRewardedAd();
        }
    }

    @Override
    public void onAdImpression(final ImpressionData impressionData) {
    }

    @Override
    public void onAdDismissed() {
        if (this.game.yandexInterstitialAd != null) {
            // Detaching the listener first stops the released ad from calling back into this
            // handler.
            this.game.yandexInterstitialAd.setAdEventListener(null);
            this.game.yandexInterstitialAd = null;
        }
        // A dismissal during the in-game loading scene goes to the main menu, and only while the
        // engine exists.
        if (this.game.currentSceneName.equals("loadingInGameScene") && this.game.mEngine != null) {
            this.game.showMainMenu();
        }
        this.game.adCounter = 0;
        this.game.onInterstitialClosed();
    }

    @Override
    public void onAdShown() {
    }

    @Override public void onAdClicked() {
    }

    @Override
    public void onAdFailedToShow(final AdError adError) {
    }
}
