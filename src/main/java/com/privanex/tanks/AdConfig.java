/*
 * Reads consentState from the activity on every isReady call, so the answer follows later consent
 * changes; any value other than 1 or 2 gives false.
 */
package com.privanex.tanks;

/**
 * What the player's consent allows for the ad networks: they are configured only once the player
 * has answered with consent, for personalized (consentState 1) or non-personalized (2) ads.
 */
final class AdConfig {
	final MainActivity activity;

	AdConfig(MainActivity activity) {
		this.activity = activity;
	}

	boolean isReady() {
		return activity.consentState == 1 || activity.consentState == 2;
	}
}
