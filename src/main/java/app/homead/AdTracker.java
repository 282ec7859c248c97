/*
 * The callbacks the ad layer reports through; each show or click carries an event name string and
 * the package it concerns.
 */
package app.homead;

/**
 * What the layer reports: shows and clicks with the promoted package, a close asked for by the
 * user, and the end of the slide out.
 */
public interface AdTracker {
	void trackClick(String event, String packageName);

	void trackShow(String event, String packageName);

	void onAdClosed();

	void onAdDismissed();
}
