/*
 * Glide rewinder for ByteBuffer data. The Factory reports ByteBuffer.class as its data class and
 * wraps each buffer in a fetcher whose rewindAndGet resets the position, so the same buffer can be
 * read again from the start.
 */
package app.fetch;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // nothing
    }

    // Rewinds the buffer before handing it out.
    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position moves; the limit stays as it was, so bytes past the limit remain
        // unreadable after the rewind.
        buffer.position(0);
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            // Data of any other type fails this cast with ClassCastException.
            return create((ByteBuffer) data);
        }

        public DataRewinder create(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }
    }
}
