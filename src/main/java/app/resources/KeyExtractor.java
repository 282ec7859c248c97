/*
 * A stateless function, so one shared INSTANCE serves every caller; it returns the entry's key
 * unchanged, null included.
 */
package app.resources;

import java.util.Map;
import java.util.function.Function;

/**
 * Yields the key of a map entry, the key that ComparatorFactory orders by.
 */
final class KeyExtractor implements Function<Map.Entry<?, ?>, Object> {
    static final KeyExtractor INSTANCE = new KeyExtractor();

    @Override
    public Object apply(Map.Entry<?, ?> entry) {
        return entry.getKey();
    }
}
