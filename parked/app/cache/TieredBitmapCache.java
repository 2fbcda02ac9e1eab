/*
 * Two-tier Cache: reads try the first tier and fall back to the second, and trims go to both tiers
 * in order. Writes go only to the first tier; nothing here writes the second. A hit in the second
 * tier is returned without being copied into the first.
 */
package app.cache;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import util.MapCopies;

public final class TieredBitmapCache implements Cache {
    private final BitmapCache first;
    private final SizedBitmapSink second;

    public TieredBitmapCache(
            BitmapCache first,
            SizedBitmapSink second
    ) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void trim(int level) {
        first.trim(level);
        second.trim(level);
    }

    @Override
    public CacheValue get(CacheKey key) {
        CacheValue v = first.get(key);
        // A null from the first tier means a miss; the second tier's answer, null included, is
        // returned as it is.
        if (v == null) return second.get(key);
        return v;
    }

    @Override
    public void put(CacheKey key, CacheValue value) {
        // Both the key's map and the value's map are copied before storing in the first tier.
        first.put(
                CacheKey.copy(
                        key,
                        null,
                        MapCopies.copy(key.getHash()),
                        1,
                        null
                ),
                value.getBitmap(),
                MapCopies.copy(value.getMap()));

    }
}
