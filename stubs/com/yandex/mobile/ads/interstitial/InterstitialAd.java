// Stand-in for a loaded Yandex Mobile Ads interstitial: showing it reports shown, then dismissed, on
// the main Looper.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        final InterstitialAdEventListener l = listener;
        if (l == null) {
            return;
        }
        // Dismisses at once, unlike Yandex, which waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShown();
            l.onAdDismissed();
        });
    }
}
