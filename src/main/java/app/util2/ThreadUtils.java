/*
 * Tells whether the calling thread is the one that runs the main Looper.
 */
package app.util2;

import android.os.Looper;

public abstract class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
