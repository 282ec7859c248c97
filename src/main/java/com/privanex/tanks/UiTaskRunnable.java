/*
 * Runnable posted to the UI thread whose taskType chooses one of three jobs, and whose owner must
 * be the matching type: 0 expects a WaitThread wrapping an InitTimerCallback, 1 a MainActivity,
 * anything else a WaitThread wrapping a MenuScene. Type 0 finishes startup after the wait, type 1
 * shows an interstitial, and the default places the watch-video button with its reward label and
 * coin icon, depending on which video ad source is ready and whether enough time has passed since
 * the last one. A wrong owner type throws ClassCastException.
 */
package com.privanex.tanks;

final class UiTaskRunnable implements Runnable {
	
	public final int taskType;
	final Object owner;

    public UiTaskRunnable(Object obj, int taskType) {
    	this.taskType = taskType;
    	this.owner = obj;
    }

    @Override
    public final void run() {
    	switch (this.taskType) {
        case 0:
      		final Object obj = ((WaitThread)this.owner).target;
            // Order matters: a completed init wins; otherwise termsState 0 shows the terms dialog
            // and any other state continues past the terms step. This also runs after the wait
            // timed out, so initCompleted may still be false here.
            if (((InitTimerCallback) obj).activity.initCompleted) {
          	  MainActivity.onInitCompleted(((InitTimerCallback) obj).activity);
            } else if (((InitTimerCallback) obj).activity.termsState == 0) {
            	new TermsDialog(((InitTimerCallback) obj).activity).show();
            } else {
          	  ((InitTimerCallback) obj).activity.continueAfterTerms();
            }
            return;
        case 1:
        	MainActivity.showInterstitialAd((MainActivity) this.owner);
        	return;
        default:
        	// The interval check assumes lastVideoAdTime uses the same milliseconds; with last ad
        	// at 1,000,000 and videoAdInterval 60,000, the button stays hidden until 1,060,000.
        	final long currentMillis = System.currentTimeMillis();
        	final long lastVideoAdTime = ((MenuScene)((WaitThread)this.owner).target).activity.lastVideoAdTime;
        	try {
                // The rewarded ad is preferred: it must be non-null and the interval passed.
                // Otherwise the Unity flag is tried, and the button is hidden only when both
                // sources fail.
                if (((MenuScene)((WaitThread)this.owner).target).activity.rewardedAd == null || currentMillis - lastVideoAdTime < ((MenuScene)((WaitThread)this.owner).target).activity.videoAdInterval) {
                    // Reached when the rewarded ad is null or too recent; the button is hidden
                    // unless the Unity video is ready and the interval has passed.
                    if (!((MenuScene)((WaitThread)this.owner).target).activity.unityVideoAdReady || currentMillis - lastVideoAdTime < ((MenuScene)((WaitThread)this.owner).target).activity.videoAdInterval) {
                        // A Y of 5000 puts the button off-screen. The reward text and its coin icon are
                        // placed from the button, so they follow it off.
                        MainActivity.logDebug("video ad show disabled");
                        ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.setY(5000.0f);
                        ((MenuScene)((WaitThread)this.owner).target).rewardText.setText("+".concat(Integer.toString(((MenuScene)((WaitThread)this.owner).target).activity.videoAdReward)));
                        ((MenuScene)((WaitThread)this.owner).target).rewardText.setPosition(
                        		((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + (((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getWidth() / 2.0f + ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getWidth() / 2.0f) - ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 4.0f, 
                        		((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getY() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getHeight());
                        // The last argument places the icon left of the label: the label's x minus
                        // the icon width minus 5.
                        SpritePlacer.positionSprite(((MenuScene)((WaitThread)this.owner).target).activity.coinSize, 4.0f, ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + ((MenuScene)((WaitThread)this.owner).target).rewardText.getY(), ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon, ((MenuScene)((WaitThread)this.owner).target).rewardText.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon.getWidth() - 5.0f);
                        // Each branch returns after placing, so only one layout applies per run.
                        return;
                    }
                    // The visible Y is 360 - 75 + 50 = 335. The label is centered on the button
                    // and shifted right by coinSize/4: button x 100, width 200, text width 40,
                    // coinSize 32 gives 16 + (100 + 100 - 20) - 8 = 188, and its y is the button's
                    // Y minus the text height, just above it.
                    MainActivity.logDebug("video unity ad show enabled");
                    ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.setY(360 - 75.0f + 50.0f);
                    ((MenuScene)((WaitThread)this.owner).target).rewardText.setText("+".concat(Integer.toString(((MenuScene)((WaitThread)this.owner).target).activity.videoAdReward)));
                    ((MenuScene)((WaitThread)this.owner).target).rewardText.setPosition(((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + (((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getWidth() / 2.0f + ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getWidth() / 2.0f) - ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 4.0f, ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getY() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getHeight());
                    SpritePlacer.positionSprite(((MenuScene)((WaitThread)this.owner).target).activity.coinSize, 4.0f, ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + ((MenuScene)((WaitThread)this.owner).target).rewardText.getY(), ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon, ((MenuScene)((WaitThread)this.owner).target).rewardText.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon.getWidth() - 5.0f);
                    return;
                }
                // Same layout as the Unity branch, used when the rewarded ad object is available.
                MainActivity.logDebug("video ad show enabled");
                ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.setY(360 - 75.0f + 50.0f);
                ((MenuScene)((WaitThread)this.owner).target).rewardText.setText("+" + Integer.toString(((MenuScene)((WaitThread)this.owner).target).activity.videoAdReward));
                ((MenuScene)((WaitThread)this.owner).target).rewardText.setPosition(((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + (((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getWidth() / 2.0f + ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getWidth() / 2.0f) - ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 4.0f, ((MenuScene)((WaitThread)this.owner).target).watchVideoButton.getY() - ((MenuScene)((WaitThread)this.owner).target).rewardText.getHeight());
                SpritePlacer.positionSprite(((MenuScene)((WaitThread)this.owner).target).activity.coinSize, 4.0f, ((MenuScene)((WaitThread)this.owner).target).activity.coinSize / 2.0f + ((MenuScene)((WaitThread)this.owner).target).rewardText.getY(), ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon, ((MenuScene)((WaitThread)this.owner).target).rewardText.getX() - ((MenuScene)((WaitThread)this.owner).target).rewardCoinIcon.getWidth() - 5.0f);
                return;
            } catch (Exception localException) {
                // Any exception during placement is swallowed, leaving whatever was already moved
                // as it is.
                return;
            }
    	}
    }
}
