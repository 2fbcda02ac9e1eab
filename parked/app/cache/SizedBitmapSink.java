/*
 * Receiver for bitmaps leaving a tier; put carries a size the caller has already computed,
 * alongside key, bitmap and map.
 */
package app.cache;

import android.graphics.Bitmap;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import java.util.Map;

public interface SizedBitmapSink {
    void trim(int level);

    CacheValue get(CacheKey key);

    void put(CacheKey key, Bitmap bitmap, Map sizeToSpace, int sizeBytes);
}
