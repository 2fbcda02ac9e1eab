/*
 * Delegates entirely to the applyFont extension, so that extension decides what a missing font
 * shows.
 */
package typography

import android.widget.TextView
import app.util.applyFont
import com.garberia.launcher.values.Font

/**
 * Shows a font's name in the font itself; a custom font whose file is missing shows the default.
 */
object FontPreviewStyler {

    fun apply(textView: TextView, font: Font) = textView.applyFont(font)
}
