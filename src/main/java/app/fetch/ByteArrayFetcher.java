/*
 * Glide resource over a non-null byte array. get hands back the same array rather than a copy,
 * getSize is its length, and recycle releases nothing because the array is only referenced.
 */
package app.fetch;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayFetcher implements Resource {
    private final byte[] bytes;

    public ByteArrayFetcher(byte[] bytes) {
        this.bytes = (byte[])Preconditions.checkNotNull(bytes);
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public void recycle() {
        // nothing
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }
}
