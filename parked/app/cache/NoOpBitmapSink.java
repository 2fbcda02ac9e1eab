/*
 * Sink that discards everything: put and trim do nothing and get always returns null, so bitmaps
 * handed to it are not kept.
 */
package app.cache;

import android.graphics.Bitmap;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import java.util.Map;

public final class NoOpBitmapSink implements SizedBitmapSink {

    @Override
    public void trim(int level) {
        // no-op
    }

    @Override
    public CacheValue get(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, Bitmap bitmap, Map sizeToSpace, int sizeBytes) {
        // no-op
    }
}
