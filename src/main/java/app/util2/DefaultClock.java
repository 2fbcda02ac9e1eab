/*
 * Singleton Clock2 that forwards each call to the system: System.nanoTime,
 * SystemClock.elapsedRealtime and System.currentTimeMillis. The private constructor leaves
 * getInstance as the only way to obtain it.
 */
package app.util2;

import android.os.SystemClock;

public class DefaultClock implements Clock2 {
    private DefaultClock() {
    }

    private static final DefaultClock INSTANCE = new DefaultClock();

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static Clock2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }
}
