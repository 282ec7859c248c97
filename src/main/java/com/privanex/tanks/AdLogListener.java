/*
 * Routes ad-layer callbacks back into the game. Show and click events go to the activity's
 * analytics and are logged under one tag. Closing an ad finishes the activity when the promo scene
 * is current, and otherwise slides the layer away. Dismissal returns to the main menu.
 */
package com.privanex.tanks;

import android.util.Log;

final class AdLogListener implements app.homead.AdTracker {
	final AdOverlayScene owner;

	AdLogListener(AdOverlayScene owner) {
		this.owner = owner;
	}

	@Override
	public final void trackShow(String key, String string) {
		owner.activity.sendAnalyticsEvent(key, string);
		// The log line is the key and value joined with no separator.
		Log.d("MYLOG", key.concat(string));
	}

	@Override
	public final void trackClick(String key, String string) {
		owner.activity.sendAnalyticsEvent(key, string);
		Log.d("MYLOG", key.concat(string));
	}

	@Override
	public final void onAdClosed() {
		// Finishing goes through a separate thread that posts back to the UI thread.
		if (owner.activity.currentSceneName.equals("promoScene")) 
	    	new FinishActivityThread(owner).start();	    	
		else
			owner.adView.slideOut();
	}

	@Override
	public final void onAdDismissed() {
		owner.activity.showMainMenu();
	}
}
