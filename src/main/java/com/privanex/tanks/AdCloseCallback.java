package com.privanex.tanks;

final class AdCloseCallback extends F.e_2	{
	final AdLoadCallback owner;
	
	AdCloseCallback(final AdLoadCallback owner)	{
		super();
		this.owner = owner;
	}

        /**
         * Drops the interstitial reference first, then stamps lastAdTime and saves progress. A
         * failing level menu refresh is ignored.
         */
        public final void j() {
    		this.owner.activity.interstitialAd = null;
    		final MainActivity activity = this.owner.activity;
    		activity.onInterstitialClosed();
    		activity.lastAdTime = System.currentTimeMillis();
    		activity.saveProgress();
    		try {
    			if (activity.coinsScene != null)
				activity.coinsScene.refreshScore();
    		} catch (Exception e)	{
    			
    		}
    }

        /**
         * This path also clears the stored interstitial.
         */
        public final void k(final m0.b_2 error) {
    		this.owner.activity.interstitialAd = null;
    }

        public final void m() {
    }
}
