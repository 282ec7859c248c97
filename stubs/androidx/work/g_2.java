// Stand-in for one WorkManager content-URI trigger (short name and accessors as app/work/db uses them).
package androidx.work;

import android.net.Uri;

/**
 * No equals or hashCode here, unlike WorkManager's trigger.
 */
public final class g_2 {
    private final Uri uri;
    private final boolean triggerForDescendants;

    public g_2(Uri uri, boolean triggerForDescendants) {
        this.uri = uri;
        this.triggerForDescendants = triggerForDescendants;
    }

    /** The watched URI. */
    public Uri a() {
        return uri;
    }

    /** Whether changes below the URI trigger too. */
    public boolean b() {
        return triggerForDescendants;
    }
}
