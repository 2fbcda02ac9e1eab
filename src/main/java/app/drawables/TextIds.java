/*
 * A single integer constant, fixed in the static initializer when the class loads.
 */
package app.drawables;

public abstract class TextIds {
    public static final int value;

    static {
        value = 2131821321;
    }
}
