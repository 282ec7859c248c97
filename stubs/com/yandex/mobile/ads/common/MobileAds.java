// Stand-in for the Yandex Mobile Ads SDK entry point: initialising answers on the main Looper.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** Tests set this to make every interstitial and rewarded load fail. */
    public static boolean failLoads;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
