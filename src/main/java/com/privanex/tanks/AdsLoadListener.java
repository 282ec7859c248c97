/*
 * Handles two separate callbacks for MainActivity. As a Unity Ads load listener, it marks the
 * rewarded video ready when a load succeeds and asks for a new load when one fails. As an input
 * stream opener, it reads the gfx/rectangle.png asset.
 */
package com.privanex.tanks;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds.UnityAdsLoadError;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdsLoadListener implements IInputStreamOpener, IUnityAdsLoadListener {
	final MainActivity activity;

	public AdsLoadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnityAdsAdLoaded(String placementId) {
		activity.unityVideoAdReady = true;
	}

	@Override
	public void onUnityAdsFailedToLoad(String placementId, UnityAdsLoadError error, String message) {
		// A failure leaves unityVideoAdReady untouched and immediately starts another load through
		// the activity.
		activity.loadRewardedAd();
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/rectangle.png");
	}
}
