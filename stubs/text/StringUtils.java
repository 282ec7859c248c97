// Stand-in for the WorkManager helper (package as app/work/db names it) that names a backoff policy
// held as an int: 1 is exponential, 2 is linear, 0 is none.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String backoffPolicyName(int policy) {
        if (policy == 1) {
            return "EXPONENTIAL";
        }
        if (policy == 2) {
            return "LINEAR";
        }
        return "null";
    }
}
