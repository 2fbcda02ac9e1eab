/*
 * Holds one shared Sentinel, reached through Sentinels.INSTANCE.getSentinel(). Sentinel's private
 * constructor makes its own INSTANCE the only Sentinel.
 */
package app.core;

public final class Sentinels {

    private static final Sentinel SENTINEL;
    public static final Sentinels INSTANCE;

    public final Sentinel getSentinel() {
        return SENTINEL;
    }

    private Sentinels() {
    }

    static {
        INSTANCE = new Sentinels();
        SENTINEL = Sentinel.INSTANCE;
    }

    public static final class Sentinel {

        public static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
        }
    }
}
