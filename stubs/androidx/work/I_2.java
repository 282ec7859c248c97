// Stand-in for WorkManager's out-of-quota policy names (short name as app/work/db uses it). The
// policy is held as an int: 1 runs as non-expedited work, 2 drops the request, 0 is none.
package androidx.work;

public final class I_2 {
    private I_2() {
    }

    /** The name of an out-of-quota policy value. */
    public static String c(int policy) {
        if (policy == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (policy == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }
}
