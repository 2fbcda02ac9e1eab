package app.fetch;

import com.bumptech.glide.load.data.e_2;

import java.nio.ByteBuffer;

/**
 * Hands out the same buffer it was given, without copying it.
 */
public class ByteBufferFetcher implements e_2 {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void b() {
        // nothing
    }

    // Rewinds the buffer before handing it out.
    @Override
    public ByteBuffer a() {
        // Resetting the position lets the same buffer be read in full again after an earlier
        // consumer moved it.
        buffer.position(0);
        return buffer;
    }

    public static class Factory implements e_2.a_2 {
        @Override
        public Class a() {
            return ByteBuffer.class;
        }

        @Override
        public e_2 b(Object data) {
            // The data must be a ByteBuffer, or this cast throws ClassCastException.
            return create((ByteBuffer) data);
        }

        public e_2 create(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }
    }
}
