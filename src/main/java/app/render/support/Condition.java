/*
 * A callback taking no arguments and answering with a boolean.
 */
package app.render.support;

public interface Condition {
    boolean invoke();
}
