/*
 * An LruCache of memory-tier entries that measures each entry by the size stored in it. It hands
 * every removed entry to the owning BitmapMemoryCache's sink, so bitmaps leaving memory are
 * offered to that sink. The raw-typed overrides cast their arguments and delegate to the typed
 * helpers.
 */
package app.cache;

import androidx.collection.LruCache;

import cache.Cache.CacheKey;

public final class BitmapLruMap extends LruCache {
    final BitmapMemoryCache cache;

    BitmapLruMap(int maxSize, BitmapMemoryCache cache) {
        super(maxSize);
        this.cache = cache;
    }

    // Entries leaving the memory cache are handed over to the cache's sink.
    protected void onEntryRemoved(boolean evicted, CacheKey key, BitmapMemoryCache.BitmapEntry oldValue, BitmapMemoryCache.BitmapEntry newValue) {
        // LruCache calls this for evictions, for explicit removals and when a put replaces a key,
        // so in each case the old bitmap reaches the sink; evicted and newValue are ignored.
        BitmapMemoryCache.getSink(cache).put(key, oldValue.getBitmap(), oldValue.getMap(), oldValue.getSize());
    }

    /**
     * Returns the size computed once at insertion, so LruCache's running total stays consistent,
     * and maxSize is in the same units.
     */
    protected int sizeOfEntry(CacheKey key, BitmapMemoryCache.BitmapEntry value) {
        return value.getSize();
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        onEntryRemoved(evicted, (CacheKey) key, (BitmapMemoryCache.BitmapEntry) oldValue, (BitmapMemoryCache.BitmapEntry) newValue);
    }

    @Override
    public int sizeOf(Object key, Object value) {
        return sizeOfEntry((CacheKey) key, (BitmapMemoryCache.BitmapEntry) value);
    }
}
