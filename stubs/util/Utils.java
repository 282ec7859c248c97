// Stand-in for the ads service's utility class: posting work to the main thread.
package util;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    private Utils() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
