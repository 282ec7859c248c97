// Stand-in for a loaded Yandex Mobile Ads rewarded ad: showing it reports shown, the reward, then
// dismissed, on the main Looper.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        final RewardedAdEventListener l = listener;
        if (l == null) {
            return;
        }
        // Fires at once, unlike Yandex, where the user watches and closes first.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShown();
            l.onRewarded(new Reward());
            l.onAdDismissed();
        });
    }
}
