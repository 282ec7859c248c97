// Stand-in for the SCAR reader that shares the adapter's query-data cache.
package reader;

import cache.AdInfoCache;
import query.QueryData;

public final class CacheReader {
    private final AdInfoCache<QueryData> cache;

    public CacheReader(AdInfoCache<QueryData> cache) {
        this.cache = cache;
    }

    /** Stores the query data of a placement into the shared cache. */
    public void storeQueryData(String placementId, QueryData queryData) {
        cache.put(placementId, queryData);
    }
}
