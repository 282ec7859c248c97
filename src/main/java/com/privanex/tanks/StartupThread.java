/*
 * Waits 1 ms off the UI thread, then posts AnalyticsInitRunnable so that the ad and analytics
 * setup runs on the UI thread.
 */
package com.privanex.tanks;

final class StartupThread extends Thread {

	final MainActivity activity;
	
	StartupThread(final MainActivity aActivity)
	{
		activity = aActivity;
	}
	
	@Override
	public void run() {
		try {
        	long dt = 1;
        	Thread.sleep(dt);
        	activity.runOnUiThread(new AnalyticsInitRunnable(StartupThread.this));
        } catch (InterruptedException iex) {
        	// If the sleep is interrupted, the runnable is never posted.
        	iex.printStackTrace();
        }
	}

}
