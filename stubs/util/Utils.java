// Stand-in for a utility class that the app's libraries share: the ads service's posting of work to
// the main thread, and the WorkManager type converter that stores a work state, held as an int from
// 1 (ENQUEUED) to 6 (CANCELLED), as its code 0 to 5.
package util;

import android.os.Handler;
import android.os.Looper;

public final class Utils {
    private Utils() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static int stateToInt(int state) {
        switch (state) {
        case 1: // ENQUEUED
            return 0;
        case 2: // RUNNING
            return 1;
        case 3: // SUCCEEDED
            return 2;
        case 4: // FAILED
            return 3;
        case 5: // BLOCKED
            return 4;
        case 6: // CANCELLED
            return 5;
        default:
            throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }
}
