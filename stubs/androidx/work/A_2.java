// Stand-in for WorkManager's network type (short name as app/work/db uses it), in its declared order.
package androidx.work;

public enum A_2 {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
