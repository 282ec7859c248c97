// Stand-in for the argument-check helper of a library that the app carries; holds only what app/ calls.
package checks;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
