/*
 * Converts milliseconds to whole seconds and keeps -1 unchanged as a sentinel.
 */
package app.util2;

public abstract class TimeUtils {
    public static int toSeconds(int timeoutInMillis) {
        if (timeoutInMillis == -1) {
            return -1;
        }
        // Integer division truncates toward zero: 1500 gives 1 and 999 gives 0.
        return timeoutInMillis / 1000;
    }
}
