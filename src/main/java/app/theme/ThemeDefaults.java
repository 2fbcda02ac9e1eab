/*
 * Two shared constants: the color parsed once from the name "red" when the class loads, and the
 * platform's default typeface.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ThemeDefaults {
    public static final int DEFAULT_COLOR = Color.parseColor("red");
    public static final Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
}
