/*
 * Two integer constants, fixed in the static initializer when the class loads.
 */
package app.drawables;

public abstract class IconIds {
    public static final int ICON_ONE;
    public static final int ICON_TWO;

    static {
        ICON_ONE = 2130837507;
        ICON_TWO = 2130837532;
    }
}
