// Stand-in for the consent SDK's loaded consent form. Shown, it records the user's answer (userAccepts)
// in the application's ConsentInformation and then calls its dismissed listener, on the main Looper.
package callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import h1.ConsentInformation;

public final class LoadResult {
    /** What the user answers on the form; tests set it to false to decline. */
    public static boolean userAccepts = true;

    public void show(Activity activity, h1.c_2 onDismissed) {
        final boolean accepted = userAccepts;
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.getInstance(activity).answer(accepted);
            onDismissed.a();
        });
    }
}
