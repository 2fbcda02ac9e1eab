/*
 * Wraps a shared list-item holder. bind lets that holder draw the header, label and icon, then
 * stores a text size and sets padding, icon visibility and dimming. It ends with applyFont, which
 * turns the stored size into icon pixels and label sp. applyFont may also run on its own to
 * rescale, but it reads the size left by the last bind, so bind must have run first.
 */
package app.listitem

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.settings.FontSource
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Font
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.viewholders.AppListItemViewHolder
import com.zaldanor.launcher.util.dp

/**
 * A row of the apps list on the list item layout (view_app_info is view_app_list_item): the first
 * commit's [AppListItemViewHolder] draws its header, label and icon (an icon pack's custom, mask,
 * back and front icons while a pack is set); this sizes them by the list's text size and icon
 * scale, hides icons when the list shows none and dims rows outside the movable window while
 * reordering.
 */
class AppInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    enum class ExtraInfoType { NONE }

    private val row = AppListItemViewHolder(itemView)
    /**
     * Order matters: index 1 is the main icon, the only one bind hides; all three are sized alike.
     */
    private val icons = listOf(R.id.appInfoIconBackground, R.id.appInfoIcon, R.id.appInfoIconForeground).map { itemView.findViewById<View>(it) }
    private val label: TextView = itemView.findViewById(R.id.appInfoTitle)
    /**
     * Set by bind and read by applyFont; it stays 0 before the first bind, which gives zero-sized
     * icons.
     */
    private var textSize = 0

    fun bind(
        settings: AppPreferences,
        appInfo: AppInfo,
        isRecent: Boolean,
        position: Int,
        dragState: ExtraInfoType,
        isDraggingPosition: Boolean,
        isFolderItem: Boolean,
        compactMode: Boolean,
        rowCount: Int,
        disabled: Boolean,
        gridMode: Boolean,
        animateIcons: Boolean,
        iconScale: Float,
        font: FontSource
    ) {
        val rowFont = when (font) {
            is FontSource.CustomFont -> Font.CustomFont(font.name, font.path)
            is FontSource.LocalFont -> Font.LocalFont(font.id, font.name)
            is FontSource.SystemFont -> Font.SystemFont(font.name)
        }
        // The delegate always gets no extra info, left alignment and fixed false flags; dimming
        // and padding are applied here instead.
        row.bind(appInfo, isRecent, position, AppListItemViewHolder.ExtraInfoType.NONE, false, isFolderItem, animateIcons, false, Alignment.LEFT, gridMode, rowFont)
        // rowCount serves as the text size; folder items scale it, e.g. 16 × 0.75 = 12, truncated
        // toward zero.
        textSize = if (isFolderItem) (rowCount * settings.folderAppScalingFactor).toInt() else rowCount
        itemView.setPaddingRelative(0, if (compactMode) 0 else 4.dp, 0, if (compactMode) 0 else 4.dp)
        if (!settings.settingAppListIconsEnabled) {
            // INVISIBLE keeps the icon's space, and the label's start margin becomes 4 dp.
            icons[1].visibility = View.INVISIBLE
            (label.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 4.dp
        }
        itemView.alpha = if (isDraggingPosition || disabled) 0.3f else 1f
        applyFont(iconScale, gridMode || (animateIcons && settings.settingAppListIconsEnabled))
    }

    /** Shows [stringId] above the row when [show]; returns [show]. */
    fun bindHeader(@StringRes stringId: Int, show: Boolean): Boolean = row.showDivider(stringId, show)

    /** Sizes the icon by [iconScale], and the label too when [scaleLabel]. */
    fun applyFont(iconScale: Float, scaleLabel: Boolean) {
        // Icon edge is text size × 1.6 × scale, truncated, then passed through dp: 16 × 1.6 × 1.25
        // gives 32.
        val size = (textSize * 1.6f * iconScale).toInt().dp
        icons.forEach { it.layoutParams = it.layoutParams.apply { width = size; height = size } }
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (scaleLabel) textSize * iconScale else textSize.toFloat())
    }
}
