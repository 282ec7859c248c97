/*
 * Serves MainActivity in two unrelated roles: as an opener for one image asset and as the load
 * callback for interstitial ads. Both paths go through the same game instance, so the listener
 * must be built with the activity whose fields it reads and writes. On success the ad goes into
 * game.yandexInterstitialAd before the static hook runs. On failure, control passes to the loading
 * view held by game.adOverlay.
 */
package com.privanex.tanks;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the update button image and handles Yandex interstitial ad load
 * callbacks. A loaded ad is stored in the game; on failure the game's
 * ad manager is asked to load if it is neither ready nor loading.
 */
final class YandexInterstitialLoadListener implements IInputStreamOpener, InterstitialAdLoadListener {
	/**
	 * Held by reference, so every callback writes into the fields of the activity passed to the
	 * constructor.
	 */
	private final MainActivity game;

    public YandexInterstitialLoadListener(final MainActivity game) {
		this.game=game;
	}

	@Override
	public InputStream open() throws IOException {
        // Each call opens a new stream for the update button image from assets.
        return this.game.getAssets().open("gfx/updatebutton.png");
	}

    @Override
    public void onAdLoaded(final InterstitialAd yandexInterstitialAd) {
        // The ad is stored before the game is notified.
        this.game.yandexInterstitialAd = yandexInterstitialAd;
        MainActivity.onInterstitialAdLoaded(this.game);
    }

    @Override
    public void onAdFailedToLoad(final AdRequestError adRequestError) {
        // Falls back to the game's ad manager. It loads only when the manager exists, has no ad
        // ready and is not already loading, so repeated failures don't stack loads.
        if (game.adOverlay != null && !game.adOverlay.isAdReady() && !game.adOverlay.adView.isLoading()) {
            game.adOverlay.adView.startLoading();
        }
    }
}
