/*
 * Holds one static Object, created when the class loads and returned by getLock.
 */
package app.serial;

public abstract class LockHolder {

    private static final Object lock;

    public static final Object getLock() {
        return LockHolder.lock;
    }

    static {
        lock = new Object();
    }
}
