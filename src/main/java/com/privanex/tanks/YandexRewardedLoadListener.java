/*
 * Works like the interstitial listener, but for rewarded ads. The kind chosen at construction
 * picks the image that open() returns. The load callback sets game.rewardedAd and then calls the
 * static hook on MainActivity. Because kind is final, the two images need two separate instances.
 */
package com.privanex.tanks;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Handles rewarded ad load callbacks and opens either the loading image
 * (kind 0) or the laser image. A loaded ad is stored in the game.
 */
final class YandexRewardedLoadListener implements IInputStreamOpener, RewardedAdLoadListener {
    /**
     * Final, so one instance always opens the same image; negative values fall to the default
     * branch too.
     */
    public final int kind;
	final MainActivity game;

    public YandexRewardedLoadListener(final MainActivity game, final int kind) {
        this.kind = kind;
		this.game = game;
	}

	@Override
    public InputStream open() throws IOException {
    	// Kind 0 opens the loading image and every other value the laser image. Each call opens a
    	// new asset stream.
    	switch(kind) {
    	case 0:
    		return game.getAssets().open("gfx/loading.png");
    	default:
    		return game.getAssets().open("gfx/laser.png");
    	}
	}

    @Override
    public void onAdLoaded(final RewardedAd rewardedAd) {
        // The ad is stored before the game is notified.
        this.game.rewardedAd = rewardedAd;
        MainActivity.onRewardedAdLoaded(this.game);
    }

    /**
     * A failed load leaves game.rewardedAd unchanged.
     */
    @Override
    public void onAdFailedToLoad(final AdRequestError adRequestError) {

    }
}
