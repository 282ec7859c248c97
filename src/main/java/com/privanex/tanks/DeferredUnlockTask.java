/*
 * Runs loader.load with the activity context, then clears loading; if load throws, loading stays
 * true.
 */
package com.privanex.tanks;

final class DeferredUnlockTask implements Runnable {
    final MainActivity game;

    DeferredUnlockTask(MainActivity activity) {
        game = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = game;
        activity.loader.load(activity.context);
        activity.loading = false;
    }
}
