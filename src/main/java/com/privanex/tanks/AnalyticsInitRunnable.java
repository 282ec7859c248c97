/*
 * Runs on the UI thread after StartupThread posts it, and sets up ads and analytics. If the ad
 * config reports ready, the configured ads are set up. Otherwise the Unity video ad and the Unity
 * rewarded ad load directly.
 */
package com.privanex.tanks;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitRunnable implements Runnable {

	final StartupThread thread;
	
	AnalyticsInitRunnable(final StartupThread aThread)
	{
		thread = aThread;
	}
	
	@Override
	public void run() {
        if (thread.activity.adConfig.isReady()) {
        	thread.activity.configureAds();
        } else {
        	thread.activity.loadUnityVideoAd();
        	thread.activity.loadUnityRewardedAd();
        }
    	
        // Only consent states 1 and 2 fetch the analytics instance. For any other state the field
        // keeps its previous value.
        if (thread.activity.consentState > 0 && thread.activity.consentState < 3)
        	thread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(thread.activity.context);
	}
}
