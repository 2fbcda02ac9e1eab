/*
 * Contract for one bitmap tier: trim by level, look up by key, and store a bitmap with its map.
 */
package app.cache;

import android.graphics.Bitmap;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import java.util.Map;

public interface BitmapCache {
    void trim(int level);

    CacheValue get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map sizeToSpace);
}
