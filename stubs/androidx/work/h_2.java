// Stand-in for WorkManager's set of content-URI triggers (short name and accessors as app/work/db uses them).
package androidx.work;

import java.util.HashSet;

public final class h_2 {
    private final HashSet<g_2> triggers = new HashSet<>();

    /** The triggers; callers add to it. */
    public HashSet<g_2> b() {
        return triggers;
    }

    /** How many triggers there are. */
    public int c() {
        return triggers.size();
    }
}
