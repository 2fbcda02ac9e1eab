package typography

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garberia.launcher.values.Font
import java.io.File

/**
 * Shows a font's name in the font itself; a custom font whose file is missing shows the default.
 */
object FontPreviewStyler {

    fun apply(textView: TextView, font: Font) {
        textView.typeface = when (font) {
            is Font.SystemFont -> Typeface.DEFAULT
            is Font.LocalFont -> ResourcesCompat.getFont(textView.context, font.id)
            is Font.CustomFont ->
                if (File(font.path).exists()) Typeface.createFromFile(font.path) else Typeface.DEFAULT
        }
    }

}
