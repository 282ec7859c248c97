package com.privanex.tanks;

final class CoinRewardListener implements m0.o_2	{
	
	final AdShowRunnable owner;
	
	CoinRewardListener(final AdShowRunnable arg1)	{
		super();
		this.owner = arg1;
	}

        public final void b() {
    		final MainActivity mainActivity0 = this.owner.owner.activity;
    		// Coins are credited and saved before the level menu's refresh, so the reward persists even if
    		// the refresh throws.
    		mainActivity0.coins += mainActivity0.videoAdReward;
    		mainActivity0.saveProgress();
    		try {
    			if (this.owner.owner.activity.coinsScene != null)
				this.owner.owner.activity.coinsScene.refreshScore();
    		} catch (Exception e4)	{
    			
    		}
    }
}
