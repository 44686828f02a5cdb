package unnamed;

import android.util.LruCache;

/**
 * The app's memory cache of loaded images and drawables; emptied when memory runs low.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    /**
     * At most 64 entries. Each entry counts as 1 because sizeOf is not overridden, whatever its
     * size.
     */
    private final LruCache<String, Object> cache = new LruCache<String, Object>(64);

    public static CacheManager getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public boolean hasCache() {
        return cache.size() > 0;
    }

    public void clear() {
        // Drops every entry. Later gets miss until put again.
        cache.evictAll();
    }
}
