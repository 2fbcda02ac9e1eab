/*
 * BitmapCache with no memory: get always misses, and put forwards each bitmap with its computed
 * size straight to the wrapped sink. trim does nothing here, not even for the sink.
 */
package app.cache;

import android.graphics.Bitmap;

import cache.Cache.CacheKey;
import cache.Cache.CacheValue;

import java.util.Map;

import util.BitmapSizes;

public final class BitmapSinkAdapter implements BitmapCache {
    private final SizedBitmapSink sink;

    public BitmapSinkAdapter(SizedBitmapSink value) {
        sink = value;
    }

    @Override
    public void trim(int level) {
        // no-op
    }

    @Override
    public CacheValue get(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, Bitmap bitmap, Map sizeToSpace) {
        sink.put(key, bitmap, sizeToSpace, BitmapSizes.sizeOf(bitmap));
    }
}
