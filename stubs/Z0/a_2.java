// Stand-in for the consent SDK's entry that loads the consent form and shows the privacy options form
// (short package name as the game uses it). Both answer on the main Looper.
package Z0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.LoadFailureListener;
import callbacks.LoadResult;
import callbacks.LoadSuccessListener;

public final class a_2 {
    private a_2() {
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    /** The form loader: this same entry. */
    public a_2 c() {
        return this;
    }

    /** Loads the consent form. */
    public void b(LoadSuccessListener onLoaded, LoadFailureListener onFailed) {
        // Always succeeds and never calls onFailed, while the real consent SDK can report a load
        // error.
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoaded(new LoadResult()));
    }

    /** Shows the privacy options form, where the user answers again. */
    public void e(Activity activity, h1.c_2 onDismissed) {
        new LoadResult().show(activity, onDismissed);
    }
}
