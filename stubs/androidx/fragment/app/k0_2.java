// Stand-in for the library helper (short name as app/work/db uses it) that gives the ordinal of an
// enum held as an int, where the values 1, 2, ... stand for ordinals 0, 1, ...
package androidx.fragment.app;

public final class k0_2 {
    private k0_2() {
    }

    public static int b(int value) {
        return value - 1;
    }
}
