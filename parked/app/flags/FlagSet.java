/*
 * Two singleton flag sets. Enabled reports the default kind filter's allowed bits minus any that
 * are excluded or denied, computed once when the class loads, while Disabled always reports 0;
 * toString prints only the simple class name.
 */
package app.flags;

public abstract class FlagSet {

    public abstract int value();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    public static final class Enabled extends FlagSet {
        private Enabled() {}
        private static final int bits;

        static {
            DescriptorKindFilter.Companion default_ = DescriptorKindFilter.DEFAULT_KIND;
            int enabled = default_.getAllowedBits();
            int disabled = default_.getDeniedBits();
            // Example: allowed 0b1111, excluded 0b0001 and denied 0b0010 give 0b1111 & ~0b0011 =
            // 0b1100.
            int result = enabled & ~(default_.getExcludedBits() | disabled);
            bits = result;
        }

        public static final FlagSet.Enabled FLAG_VALUE = new FlagSet.Enabled();

        @Override
        public int value() {
            return bits;
        }
    }

    public static final class Disabled extends FlagSet {
        private Disabled() {}

        public static final FlagSet.Disabled INSTANCE = new FlagSet.Disabled();

        @Override
        public int value() {
            return 0;
        }
    }
}
