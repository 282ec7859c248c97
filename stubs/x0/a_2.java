// Stand-in for a Google Mobile Ads rewarded ad: load() answers on the main Looper with a new ad (or a
// load error while failLoads is set); e() shows it: shown, then the reward, then dismissed.
package x0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdResultListener;

public final class a_2 {
    /** Tests set this to make loads fail. */
    public static boolean failLoads;

    private AdResultListener callback;

    private a_2() {
    }

    public static void load(Context context, String adUnitId, b_2 loadCallback) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.h(new m0.m_2());
            } else {
                loadCallback.i(new a_2());
            }
        });
    }

    public void d(AdResultListener callback) {
        this.callback = callback;
    }

    /**
     * Always grants the reward between shown and dismissed. Google Mobile Ads calls the reward
     * listener only when the user earns it.
     */
    public void e(Activity activity, m0.o_2 rewardListener) {
        final AdResultListener c = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c != null) {
                c.onAdReady();
            }
            rewardListener.b();
            if (c != null) {
                c.onAdDismissed();
            }
        });
    }
}
