/*
 * Supplies a comparator that orders items by an extracted key, compared with
 * KeyComparator.INSTANCE.
 */
package app.resources;

import java.util.Comparator;

public final class ComparatorFactory {

    public static Comparator create() {
        return Comparator.comparing(KeyExtractor.INSTANCE, KeyComparator.INSTANCE);
    }
}
