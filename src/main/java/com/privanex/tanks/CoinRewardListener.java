/*
 * A reward callback that reaches the activity through its AdShowRunnable owner's owner. b adds
 * videoAdReward to coins, saves, and then refreshes the coins scene if one exists.
 */
package com.privanex.tanks;

final class CoinRewardListener implements m0.o_2	{
	
	final AdShowRunnable owner;
	
	CoinRewardListener(final AdShowRunnable owner)	{
		super();
		this.owner = owner;
	}

        public final void b() {
    		final MainActivity activity = this.owner.owner.activity;
    		// Coins are credited and saved before the level menu's refresh, so the reward persists even if
    		// the refresh throws.
    		activity.coins += activity.videoAdReward;
    		activity.saveProgress();
    		try {
    			if (activity.coinsScene != null)
				activity.coinsScene.refreshScore();
    		} catch (Exception e)	{
    			
    		}
    }
}
