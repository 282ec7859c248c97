/*
 * Keeps MainActivity's interstitialAd field in step with each ad load result and refreshes the
 * coins scene score either way.
 */
package com.privanex.tanks;

final class AdLoadCallback extends F0.c_2	{
	
	final MainActivity activity;
	
	AdLoadCallback(final MainActivity activity)	{
		super();
		this.activity = activity;
	}

        /**
         * On a failed load, clears the field and starts both ad loads again.
         */
        public final void h(final m0.m_2 error) {
    		this.activity.interstitialAd = null;
    		this.activity.loadInterstitialAd();
    		this.activity.loadUnityRewardedAd();
    		try {
    			if (this.activity.coinsScene != null)
				this.activity.coinsScene.refreshScore();
    		} catch (Exception e)	{
    			
    		}
    	}

        /**
         * On success, attaches the close callback to the stored ad.
         */
        public final void i(final Object ad) {
    		this.activity.interstitialAd = (F0.b_2)ad;
    		try {
    			if (this.activity.coinsScene != null)
				this.activity.coinsScene.refreshScore();
    		} catch (Exception ex) {
    			
    		}
    		// The close callback is attached only after the ad is stored and the level menu refreshed.
    		this.activity.interstitialAd.d(new AdCloseCallback(this));
    }
}
