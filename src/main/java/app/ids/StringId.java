/*
 * A single integer constant, fixed in the static initializer when the class loads.
 */
package app.ids;

public abstract class StringId {
    public static final int value;

    static {
        value = 2131886874;
    }
}
