/*
 * An abstract buffer that can grow to a requested capacity. The static bridge fills in a default
 * request of the current capacity plus one when the argument is left out.
 */
package app.serial;

public abstract class ExpandableBuffer {
    public abstract Object get_buffer();

    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int get_capacity();

    // Default-argument bridge: bit 0 of the mask means requiredCapacity was left out.
    public static void ensureCapacity$default(ExpandableBuffer buffer, int requiredCapacity, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        } else {
            // When the argument is omitted and the capacity is 16, the buffer is asked for 17.
            if ((mask & 1) != 0) {
                requiredCapacity = buffer.get_capacity() + 1;
            }

            buffer.ensureCapacity(requiredCapacity);
        }
    }
}
