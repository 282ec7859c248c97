/*
 * Handles rewarded-ad events and also opens an image asset. A reward adds the fixed video reward
 * to coins and saves. Dismissal or a failure to show drops the current ad and loads the next one.
 * Dismissal also records the time, saves and refreshes the coin display.
 */
package com.privanex.tanks;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class RewardedAdListener implements IInputStreamOpener, RewardedAdEventListener {

final MainActivity activity;
	
public RewardedAdListener(MainActivity activity) {
	this.activity = activity;
}

@Override
public final void onAdDismissed() {
	// Detaching the listener before clearing the reference stops the used ad from calling back
	// into this object.
	if (activity.rewardedAd != null) { 
		activity.rewardedAd.setAdEventListener(null);
		activity.rewardedAd = null;
	}

	// The next ad is requested right away, so one is usually loaded before the player asks again.
	activity.loadRewardedAd(); 
	// The dismissal time is stored, and then saved along with the progress.
	activity.lastVideoAdTime = System.currentTimeMillis();
	activity.saveProgress();
	try {
		// The refresh runs only when the coins scene exists. Any exception it throws is caught
		// here and goes no further than this callback.
		if (activity.coinsScene != null) activity.coinsScene.refreshScore();
	} 
	catch (Exception e) {
	}
}

@Override public final void onAdClicked() {}

@Override public final void onAdShown() {}

@Override
public final void onRewarded(Reward reward) {
	// Grants the fixed videoAdReward amount. The Reward argument is not read. Progress is saved at
	// once.
	activity.coins += activity.videoAdReward;
	activity.saveProgress();
	try {
		if (activity.coinsScene != null) activity.coinsScene.refreshScore();
	} 
	catch (Exception e) {
	}
}

@Override public final void onAdImpression(ImpressionData impressionData) {}

@Override
public final void onAdFailedToShow(AdError adError) {
	// On failure the ad is cleared and reloaded as on dismissal, but no time is recorded and
	// nothing is saved.
	if (activity.rewardedAd != null) {
		activity.rewardedAd.setAdEventListener(null);
		activity.rewardedAd = null;
	}

	activity.loadRewardedAd();
}

@Override
public final InputStream open() throws IOException {
	// The opener side of this class always returns the same asset.
	return activity.getAssets().open("gfx/zombiewithgunbullet.png");
}
}
