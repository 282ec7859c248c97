/*
 * Starts analytics for consent states 1 and 2, starts an InitThread for the activity, and sets up
 * ads only if the ad config is ready. Unlike AnalyticsInitRunnable, it loads no Unity ads when the
 * config is not ready.
 */
package com.privanex.tanks;

import com.google.firebase.analytics.FirebaseAnalytics;

final class LaunchRunnable implements Runnable {

	final DelayedUiPoster holder;
	
	LaunchRunnable(final DelayedUiPoster aHolder)
	{
		holder = aHolder;
	}
	
	@Override
	public void run() {
        if (holder.activity.consentState > 0 && holder.activity.consentState < 3)
        	holder.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(holder.activity.context);
        
        new InitThread(holder.activity).start();
        
        if (holder.activity.adConfig.isReady())
        	holder.activity.configureAds();
	}

}
