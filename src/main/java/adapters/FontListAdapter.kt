/*
 * Builds each row of the font chooser from the stock single-choice row. It relabels the custom
 * font when Pro is off or no file is set, draws the label in that font's typeface and marks the
 * selected font.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.util.resolveText
import com.garberia.launcher.values.Font
import com.zaldanor.launcher.R
import typography.FontPreviewStyler

/**
 * Rows of the font chooser: each font's name in its own typeface. The custom font row says when
 * it needs Pro, or when no font file has been imported yet.
 */
class FontListAdapter(
    context: Context,
    fonts: List<Font>,
    private val selectedFont: Font,
    private val hasSetCustomFont: Boolean,
    private val proEnabled: Boolean,
) : ArrayAdapter<Font>(context, android.R.layout.simple_list_item_single_choice, fonts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast holds because the root of simple_list_item_single_choice is a TextView; its
        // default label is replaced just below.
        val view = super.getView(position, convertView, parent) as TextView
        val font = getItem(position)!!
        val name = font.name.resolveText(context)
        // Order matters: without Pro the custom font always shows the Pro suffix, even if a file
        // was imported, so the import suffix appears only when Pro is on and nothing is set.
        view.text = when {
            font !is Font.CustomFont -> name
            !proEnabled -> context.getString(R.string.font_pro_suffix, name)
            !hasSetCustomFont -> context.getString(R.string.font_import_suffix, name)
            else -> name
        }
        FontPreviewStyler.apply(view, font)
        // Set on every bind, true or false, so a recycled row does not keep an old selection mark.
        view.isActivated = font == selectedFont
        return view
    }

}
