/*
 * A thread that does one thing: it posts a FinishActivityRunnable so that finish() runs on the
 * activity's UI thread.
 */
package com.privanex.tanks;

final class FinishActivityThread extends Thread {

	final AdOverlayScene owner;
	
	FinishActivityThread(AdOverlayScene owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.runOnUiThread(new FinishActivityRunnable(this));
	}
}
