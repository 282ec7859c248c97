/*
 * Background thread that waits 70 ms and then posts a LaunchRunnable onto the activity's UI
 * thread.
 */
package com.privanex.tanks;

final class DelayedUiPoster extends Thread {
    final MainActivity activity;

    DelayedUiPoster(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(70);
            this.activity.runOnUiThread(new LaunchRunnable(this));
        } catch (InterruptedException e) {
            // If interrupted during the wait, nothing is posted.
            e.printStackTrace();
        }
    }
}
