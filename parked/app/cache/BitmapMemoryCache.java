/*
 * Memory tier that keeps bitmaps in a size-bounded BitmapLruMap and routes whatever cannot stay
 * there to a SizedBitmapSink. Entries that are evicted, replaced, removed or trimmed reach the
 * sink through the map's removal callback. Bitmaps too large for the whole budget go to the sink
 * directly from put. get reads only memory and never consults the sink.
 */
package app.cache;

import android.graphics.Bitmap;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import java.util.Map;

import util.BitmapSizes;

public final class BitmapMemoryCache implements BitmapCache {
    private final BitmapLruMap lru;
    private final SizedBitmapSink sink;

    public BitmapMemoryCache(
            int maxSize,
            SizedBitmapSink sink
    ) {
        this.sink = sink;
        // The map gets this instance so its removal callback can reach the sink through getSink;
        // sink is set before the map exists, so the callback never sees it unset.
        lru = new BitmapLruMap(
                maxSize,
                this);
    }

    public static final SizedBitmapSink getSink(BitmapMemoryCache cache) {
        return cache.sink;
    }

    @Override
    public void trim(int level) {
        // Drop everything at high trim levels, halve the cache at the lower ones.
        if (level >= 40) {
            evictAll();
        } else if (10 <= level && level < 20) {
            // Levels below 10, and from 20 through 39, change nothing. Example: at level 15 with
            // size 8000 the map trims to 4000, dropping least recently used entries first, and
            // each one goes to the sink.
            lru.trimToSize(size() / 2);
        }
    }

    @Override
    public CacheValue get(CacheKey key) {
        // LruCache.get also marks the entry most recently used; a miss returns null.
        BitmapEntry entry = (BitmapEntry) lru.get(key);
        return entry != null
                ? new CacheValue(
                entry.getBitmap(),
                entry.getMap())
                : null;
    }

    @Override
    public void put(
            CacheKey key,
            Bitmap bitmap,
            Map map
    ) {
        int size = BitmapSizes.sizeOf(bitmap);
        // Without this check, LruCache.put would evict every other entry and then the new one.
        // Example: with maxSize 1000, a bitmap of size 1200 goes straight to the sink and one of
        // size 1000 is kept.
        if (size <= maxSize()) lru.put(key, new BitmapEntry(bitmap, map, size));
        else {
            // Removing the key first pushes any older copy under it to the sink, so memory keeps
            // no outdated bitmap for that key.
            lru.remove(key);
            sink.put(key, bitmap, map, size);
        }
    }

    public void evictAll() {
        lru.evictAll();
    }

    public int maxSize() {
        return lru.maxSize();
    }

    public int size() {
        return lru.size();
    }

    /**
     * Immutable holder; its size is fixed at creation, so the map's accounting cannot drift while
     * the entry is stored.
     */
    static final class BitmapEntry {
        private final Bitmap bitmap;
        private final Map map;
        private final int size;


        public BitmapEntry(Bitmap value, Map value2, int size) {
            bitmap = value;
            map = value2;
            this.size = size;
        }

        public final Bitmap getBitmap() {
            return bitmap;
        }

        public final Map getMap() {
            return map;
        }

        public final int getSize() {
            return size;
        }
    }
}
