// Stand-in for the WorkManager type converter (package as app/work/db names it) that stores a work
// state, held as an int from 1 (ENQUEUED) to 6 (CANCELLED), as its code 0 to 5.
package util;

public final class Utils {
    private Utils() {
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
