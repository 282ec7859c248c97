/*
 * A Runnable that wraps a single loadAd call, so the load runs on whatever thread executes the
 * task.
 */
package app.scar.ads;

import wrappers.BannerAdWrapper;

/**
 * Posted by UnityScarAdapter: loads the banner wrapper.
 */
final class BannerLoadTask implements Runnable {
    private final BannerAdWrapper wrapper;

    BannerLoadTask(BannerAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.loadAd();
    }
}
