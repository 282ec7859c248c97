// Stand-in for a Google Mobile Ads interstitial: load() answers on the main Looper with a new ad (or a
// load error while failLoads is set); show() reports shown, then dismissed, to the content callback.
package F0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    /** Tests set this to make loads fail. */
    public static boolean failLoads;

    private F.e_2 callback;

    private b_2() {
    }

    public static void load(Context context, String adUnitId, c_2 loadCallback) {
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.h(new m0.m_2());
            } else {
                loadCallback.i(new b_2());
            }
        });
    }

    public void d(F.e_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final F.e_2 c = callback;
        if (c == null) {
            return;
        }
        // The stub only calls the callback and draws nothing, while a real interstitial is
        // displayed over the activity.
        new Handler(Looper.getMainLooper()).post(() -> {
            c.m();
            c.j();
        });
    }
}
