/*
 * Reacts to the end of a Unity video ad and also opens one of two image assets. When an ad
 * finishes showing, the game leaves the in-game loading scene for the main menu, counts the ad,
 * clears the retry count and loads the next video. Click, start and failure are ignored.
 */
package com.privanex.tanks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds.UnityAdsShowError;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class UnityShowListener implements IInputStreamOpener, IUnityAdsShowListener {

	public final int index;
	final MainActivity activity;
	
	public UnityShowListener(MainActivity activity, int index) {
		this.index = index;
		this.activity = activity;
	}
	
@Override
public final void onUnityAdsShowClick(String placementId) {
}

@Override
public final void onUnityAdsShowComplete(String placementId, UnityAdsShowCompletionState state) {
	// The menu is shown only from the in-game loading scene, and only while the engine exists. The
	// counting and reloading below run in every case.
	if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) 
		activity.showMainMenu();
	activity.incrementVideoAdNumber();
	// A completed show resets the retry count, so the next load starts with no retries used.
	activity.videoAdRetryCount = 0; 
	// This runs for any completion state, whether the ad was skipped or watched to the end.
	activity.loadUnityVideoAd();
}

@Override
public final void onUnityAdsShowFailure(String placementId,
		UnityAdsShowError showError, String message) {
}

@Override
public final void onUnityAdsShowStart(String placementId) {
}

@Override
public final InputStream open() throws IOException {
	// Index 0 opens the spider bullet image, and any other index opens the shotgun button image.
	switch (index) {
	case 0:
	return activity.getAssets().open("gfx/spiderbullet.png");
	default:
	return activity.getAssets().open("gfx/shotgunbutton.png");
	}
}
}
