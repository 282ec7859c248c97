package com.privanex.tanks;

final class AdCloseCallback extends F.e_2	{
	final AdLoadCallback owner;
	
	AdCloseCallback(final AdLoadCallback arg1)	{
		super();
		this.owner = arg1;
	}

        /**
         * Drops the interstitial reference first, then stamps lastAdTime and saves progress. A
         * failing level menu refresh is ignored.
         */
        public final void j() {
    		this.owner.activity.interstitialAd = null;
    		final MainActivity mainActivity1 = this.owner.activity;
    		mainActivity1.onInterstitialClosed();
    		mainActivity1.lastAdTime = System.currentTimeMillis();
    		mainActivity1.saveProgress();
    		try {
    			if (mainActivity1.coinsScene != null)
				mainActivity1.coinsScene.refreshScore();
    		} catch (Exception e4)	{
    			
    		}
    }

        /**
         * This path also clears the stored interstitial.
         */
        public final void k(final m0.b_2 arg1) {
    		this.owner.activity.interstitialAd = null;
    }

        public final void m() {
    }
}
