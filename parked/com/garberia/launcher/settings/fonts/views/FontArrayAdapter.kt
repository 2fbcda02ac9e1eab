/*
 * Renders each Font as a list row: a button labelled with the font's name, with a checked or
 * unchecked radio icon at its start, drawn in that font where allowed. getView reuses a recycled
 * row or inflates a new one, then the private bind extension sets the icon, text, typeface and
 * premium badge. Only the font equal to selectedFont gets the checked icon.
 */
package com.garberia.launcher.settings.fonts.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.garberia.launcher.common.extensions.setFont
import com.garberia.launcher.common.extensions.setStartIcon
import com.garberia.launcher.common.extensions.toString
import com.garberia.launcher.settings.R
import com.garberia.launcher.settings.databinding.ItemSelectFontBinding
import com.garberia.launcher.values.Font
import timber.log.Timber

internal class FontArrayAdapter(
    context: Context,
    fonts: List<Font>,
    private val selectedFont: Font,
    private val hasSetCustomFont: Boolean,
    private val proEnabled: Boolean,
) : ArrayAdapter<Font>(
    context,
    R.layout.item_select_font,
    fonts
) {
    private fun ItemSelectFontBinding.bind(
        font: Font,
        isSelected: Boolean,
        hasSetCustomFont: Boolean,
    ) {
        val iconRes = if (isSelected) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked
        fontButton.apply {
            text = font.name.toString(this@FontArrayAdapter.context)
            setStartIcon(iconRes)
        }
        // A custom font is applied to the label only when pro is enabled and one has been set.
        // Otherwise the label keeps the layout's typeface, and without pro the premium badge
        // shows.
        if (font is Font.CustomFont) {
            fontButton.run { if (proEnabled && hasSetCustomFont) setFont(font) }
            settingPaidPremiumPro.visibility = if (!proEnabled) View.VISIBLE else View.GONE
        } else {
            fontButton.setFont(font)
            settingPaidPremiumPro.visibility = View.GONE
        }
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View = (convertView?.let(ItemSelectFontBinding::bind) ?: ItemSelectFontBinding.inflate(LayoutInflater.from(context))).apply {
        val font = getItem(position)
        // A missing item only logs a warning, so a recycled row keeps showing its previous font.
        if (font == null) {
            Timber.w("Failed to find item at position $position")
        } else {
            bind(font, selectedFont == font, hasSetCustomFont)
        }
    }.root
}
