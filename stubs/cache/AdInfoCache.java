// Stand-in for the SCAR cache that keeps query data by placement id.
package cache;

import java.util.HashMap;
import java.util.Map;

public final class AdInfoCache<T> {
    private final Map<String, T> entries = new HashMap<>();

    public synchronized T get(String placementId) {
        return entries.get(placementId);
    }

    public synchronized void put(String placementId, T value) {
        entries.put(placementId, value);
    }
}
