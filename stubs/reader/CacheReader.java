// Stand-in for the SCAR reader that shares the adapter's query-data cache.
package reader;

import cache.AdInfoCache;

public final class CacheReader {
    private final AdInfoCache<?> cache;

    public CacheReader(AdInfoCache<?> cache) {
        this.cache = cache;
    }
}
