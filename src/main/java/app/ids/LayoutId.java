/*
 * A single integer constant, fixed in the static initializer when the class loads.
 */
package app.ids;

public abstract class LayoutId {
    public static final int value;

    static {
        value = 2130968842;
    }
}
