/*
 * Binds one app entry to a launcher list row. bind sets the label and text color, then optionally
 * the text size and row height, then the browser shortcut icon, alignment and font. Alignment is
 * applied twice: as the view's horizontal bias inside its ConstraintLayout parent, and as text
 * alignment on the TextView. refreshTheme can be called on its own to recolor a row without
 * rebinding it.
 */
package com.zaldanor.launcher.adapters.viewholders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.common.extensions.alignment
import com.garberia.launcher.common.extensions.setFont
import com.garberia.launcher.extensions.setOrClearShortcutIcon
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Font
import com.zaldanor.launcher.databinding.ViewLauncherListItemBinding
import app.remote.ThemeManager
import model.Theme
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.dp
import app.util3.isBrowser

class LauncherListItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewLauncherListItemBinding = ViewLauncherListItemBinding.bind(itemView)

    private fun getConstraintHorizontalBias(view: View?): Float {
        // Throws if the view is null or its parent is not a ConstraintLayout.
        val layoutParams = view!!.layoutParams as ConstraintLayout.LayoutParams
        return layoutParams.horizontalBias
    }

    private fun setAlignment(view: View?, alignment: Alignment) {
        when (alignment) {
            // LEFT, CENTER and RIGHT map to bias 0, 0.5 and 1, which places the view at the start,
            // middle or end of its constrained span.
            Alignment.LEFT -> setConstraintHorizontalBias(view, 0f)
            Alignment.CENTER -> setConstraintHorizontalBias(view, 0.5f)
            Alignment.RIGHT -> setConstraintHorizontalBias(view, 1f)
        }

        // Only a TextView also gets its text alignment changed.
        if (view is TextView)
            view.alignment = alignment
    }

    private fun setConstraintHorizontalBias(view: View?, value: Float) {
        val params = view!!.layoutParams as ConstraintLayout.LayoutParams

        // Values outside 0..1 leave the current bias unchanged
        if (value in 0.0F..1.0F) {
            params.horizontalBias = value
        }

        // Assigning the params back makes the view lay out again with the new bias.
        view.layoutParams = params
    }

    private fun updateSize(size: Int) {
        // SP units follow the user's font scale, so a size of 16 becomes 16sp.
        binding.launcherListItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        updateSpacing(size)
    }

    private fun updateSpacing(size: Int) {
        // Row height is the text size plus 30, passed through getDp. A size of 16 gives (16 +
        // 30).dp, so a larger font always gets a proportionally taller row.
        val height = (size + 30).dp
        binding.launcherListItemText.layoutParams = binding.launcherListItemText.layoutParams.also {
            it.height = height
        }
    }

    fun bind(
        appInfo: AppInfo,
        position: Int,
        isCustomizer: Boolean,
        isFolderApp: Boolean,
        textSize: Int? = null,
        toggleFolderOpen: Boolean,
        useSettingsTheme: Boolean,
        alignment: Alignment,
        prefs: Prefs?,
        font: Font,
    ) {
        // A non-null custom label replaces the app's default label.
        binding.launcherListItemText.text = appInfo.customLabel ?: appInfo.label
        // The customizer always uses the custom theme; otherwise useSettingsTheme picks the
        // current theme over the active one.
        refreshTheme(
            if (isCustomizer) ThemeManager.customTheme
            else {
                if (useSettingsTheme) ThemeManager.currentTheme
                else ThemeManager.activeTheme

            }
        )

        // With a null size, a recycled row keeps the text size and height from its previous bind.
        if (textSize != null) updateSize(textSize)
        // A null prefs means no icon, because null == true is false.
        val shortcutIcon = appInfo.isBrowser && prefs?.shortcutIconsEnabled == true
        binding.launcherListItemText.setOrClearShortcutIcon(shortcutIcon)
        setAlignment(binding.launcherListItemText, alignment)
        binding.launcherListItemText.setFont(font)
    }

    fun refreshTheme(theme: Theme) {
        binding.launcherListItemText.setTextColor(theme.textColor)
    }
}
