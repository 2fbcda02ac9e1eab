/*
 * Callback that takes two values of independent types and returns nothing.
 */
package app.util2;

public interface PairConsumer<S, T> {
    void accept(S s, T t);
}
