// Stand-in for WorkManager's constraints (short name and accessors as app/work/db uses them).
package androidx.work;

/**
 * This stub has no equals or hashCode, so equal constraints compare unequal, unlike WorkManager's
 * Constraints, which compares its fields.
 */
public final class f_2 {
    private final A_2 networkType;
    private final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    private final boolean requiresBatteryNotLow;
    private final boolean requiresStorageNotLow;
    private final long contentUpdateDelay;
    private final long maxContentDelay;
    private final h_2 triggers;

    public f_2(A_2 networkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentUpdateDelay,
            long maxContentDelay, h_2 triggers) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentUpdateDelay = contentUpdateDelay;
        this.maxContentDelay = maxContentDelay;
        this.triggers = triggers;
    }

    /** The content-URI triggers. */
    public h_2 a() {
        return triggers;
    }

    /** The required network type. */
    public A_2 b() {
        return networkType;
    }

    /** The trigger content update delay. */
    public long c() {
        return contentUpdateDelay;
    }

    /** The trigger max content delay. */
    public long d() {
        return maxContentDelay;
    }

    /** Whether the battery must not be low. */
    public boolean f() {
        return requiresBatteryNotLow;
    }

    /** Whether the device must be charging. */
    public boolean g() {
        return requiresCharging;
    }

    /** Whether the device must be idle. */
    public boolean h() {
        return requiresDeviceIdle;
    }

    /** Whether the storage must not be low. */
    public boolean i() {
        return requiresStorageNotLow;
    }
}
