/*
 * Three clock readings behind one interface, so code can take any implementation, such as
 * DefaultClock, in place of direct system calls.
 */
package app.util2;

public interface Clock2 {
    long nanoTime();

    long elapsedRealtime();

    long currentTimeMillis();
}
