/*
 * Serves two unrelated roles, as an AndEngine asset stream opener and as a Unity Ads show
 * listener, both bound to one MainActivity. As an opener, the kind given at construction picks
 * which image it returns. As a show listener, only completion does anything: it may credit coins,
 * then stamps lastAdTime, saves, refreshes the score and loads the next rewarded ad.
 */
package com.privanex.tanks;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds.UnityAdsShowError;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdShowListener implements IInputStreamOpener, IUnityAdsShowListener	{
	
	/**
	 * Only 0 selects the joystick image; every other value falls through to the bullet image.
	 */
	public final int kind;
	final MainActivity activity;
	
	public AdShowListener(final MainActivity activity, final int kind)	{
		super();
		this.kind = kind;
		this.activity = activity;
	}

        public final void onUnityAdsShowClick(final String placementId) {
    }

        public final void onUnityAdsShowComplete(final String placementId, final UnityAdsShowCompletionState state) {
    		// Coins are credited only on COMPLETED. Skipped shows still stamp lastAdTime, save, and
    		// load the next rewarded ad.
    		if (state.equals(UnityAdsShowCompletionState.COMPLETED))	{
    			this.activity.coins += this.activity.videoAdReward;
    			this.activity.saveProgress();
    		}
    		// The stamp and save happen for every completion state.
    		this.activity.lastAdTime = System.currentTimeMillis();
    		this.activity.saveProgress();
    		// Refresh errors are swallowed so the close handling and reload below still run.
    		try {
    			if (this.activity.coinsScene != null)
				this.activity.coinsScene.refreshScore();
    		} catch (Exception e)	{
    			
    		}
    		// The close notice goes out before the next rewarded ad is requested.
    		MainActivity.onUnityAdClosed(this.activity);
    		this.activity.loadUnityRewardedAd();
    }

        public final void onUnityAdsShowFailure(final String placementId, final UnityAdsShowError error, final String message) {
    }

        public final void onUnityAdsShowStart(final String placementId) {
    }

        public final InputStream open() throws IOException {
    		switch (this.kind)	{
    			case 0:
    				return this.activity.getAssets().open("gfx/joystick.png");
    			default:
    				return this.activity.getAssets().open("gfx/pistolBullet.png");
    		}
     	}
}
