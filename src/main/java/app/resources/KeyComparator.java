/*
 * A shared, stateless comparator that sorts nulls before everything else. Two non-null keys are
 * cast to Comparable, so keys that are not Comparable, or of types that can't be compared with
 * each other, throw ClassCastException.
 */
package app.resources;

import java.util.Comparator;

/**
 * Compares two keys by their natural order, a null key first.
 */
final class KeyComparator implements Comparator<Object> {
    static final KeyComparator INSTANCE = new KeyComparator();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? -1 : 1);
        }
        return ((Comparable<Object>) first).compareTo(second);
    }
}
