/*
 * A thread whose only work is to start a RemoteConfigThread for the activity it was given.
 */
package com.privanex.tanks;

/**
 * Started at launch by LaunchRunnable: starts the remote config load, which runs off the UI thread.
 */
final class InitThread extends Thread {
	final MainActivity activity;

	InitThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new RemoteConfigThread(activity).start();
	}
}
