/*
 * Finishes the activity behind the ad scene that the thread holds. FinishActivityThread posts it
 * to the UI thread.
 */
package com.privanex.tanks;

final class FinishActivityRunnable implements Runnable {

	final FinishActivityThread thread;

	FinishActivityRunnable(FinishActivityThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.owner.activity.finish();
	}
}
