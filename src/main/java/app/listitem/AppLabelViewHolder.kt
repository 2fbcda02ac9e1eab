/*
 * Binds a text-only launcher row. bind sets the label, a text color from a theme picked in
 * ThemeManager, an optional scaled text size, side margins and gravity. It also sets the shortcut
 * drawable, horizontal alignment and font.
 */
package app.listitem

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.util.dp
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.settings.FontSource
import app.settings.HorizontalAlignment
import model.Theme
import app.ui.binding.AppLabelItemBinding
import app.util.setFont
import app.util3.isBrowser
import app.util3.setDrawableVisible
import app.util3.setHorizontalAlignment
import com.garberia.launcher.models.AppInfo

class AppLabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = AppLabelItemBinding.bind(itemView)

    fun applyTheme(theme: Theme) {
        binding.launcherListItemText.setTextColor(theme.textColor)
    }

    /**
     * Folder rows get 24.dp on the aligned side: start for LEFT, end for RIGHT. Gravity maps LEFT,
     * CENTER and RIGHT to START, CENTER and END, so the text follows the layout direction.
     */
    private fun applyAlignment(inFolder: Boolean, alignment: HorizontalAlignment) {
        binding.launcherListItemText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (inFolder && alignment == HorizontalAlignment.LEFT) 24.dp else 0.dp
            marginEnd = if (inFolder && alignment == HorizontalAlignment.RIGHT) 24.dp else 0.dp
        }
        binding.launcherListItemText.gravity = when (alignment) {
            HorizontalAlignment.LEFT -> Gravity.START
            HorizontalAlignment.CENTER -> Gravity.CENTER
            HorizontalAlignment.RIGHT -> Gravity.END
        }
    }

    /**
     * Size is in sp: 18 with factor 0.7 gives 12.6sp for a folder row, while other rows keep 18sp.
     */
    private fun applyTextSize(size: Int, inFolder: Boolean, folderAppScalingFactor: Float) {
        val multiplier = if (inFolder) folderAppScalingFactor else 1f
        binding.launcherListItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * multiplier)
    }

    fun bind(
        appInfo: AppInfo,
        textSize: Int,
        inFolder: Boolean,
        isDrawerItem: Boolean,
        drawerTextSize: Int?,
        centerTextVertically: Boolean,
        inRecents: Boolean,
        alignment: HorizontalAlignment,
        prefs: AppPreferences?,
        fontSource: FontSource
    ) {
        binding.launcherListItemText.text = appInfo.customLabel ?: appInfo.label
        // inFolder takes precedence over inRecents; rows in neither use currentTheme.
        applyTheme(when {
            inFolder -> ThemeManager.customTheme
            inRecents -> ThemeManager.activeTheme
            else -> ThemeManager.currentTheme
        })
        // Skipped when drawerTextSize is null, leaving the existing size. isDrawerItem is passed
        // as the inFolder flag, with 0.7 as the factor when prefs is null.
        drawerTextSize?.let {
            applyTextSize(
                it,
                isDrawerItem,
                prefs?.folderAppScalingFactor ?: 0.7f
            )
        }

        applyAlignment(isDrawerItem, alignment)
        // A null prefs counts as shortcuts disabled.
        binding.launcherListItemText.setDrawableVisible(
            appInfo.isBrowser && prefs?.shortcutIconsEnabled ?: false
        )
        binding.launcherListItemText.setHorizontalAlignment(alignment)
        binding.launcherListItemText.setFont(fontSource)
    }
}
