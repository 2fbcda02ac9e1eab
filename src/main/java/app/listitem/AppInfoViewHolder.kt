package app.listitem

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.settings.FontSource
import app.util.setFont
import com.bumptech.glide.Glide
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.util.dp

/**
 * A row of the apps list: optional section header, icon and label. Folder apps are indented and
 * scaled down; rows outside the movable window while reordering are dimmed.
 */
class AppInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    enum class ExtraInfoType { NONE }

    private val header: TextView = itemView.findViewById(R.id.appInfoHeader)
    private val icon: ImageView = itemView.findViewById(R.id.appInfoIcon)
    private val label: TextView = itemView.findViewById(R.id.appInfoLabel)
    private var textSize = 0
    private var scale = 1f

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
        val theme = ThemeManager.currentTheme
        label.text = appInfo.customLabel ?: appInfo.label
        label.setTextColor(theme.textColor)
        header.setTextColor(theme.textColor)
        label.setFont(font)
        textSize = if (isFolderItem) (rowCount * settings.folderAppScalingFactor).toInt() else rowCount
        itemView.setPaddingRelative(if (isFolderItem) 24.dp else 0, if (compactMode) 0 else 4.dp, 0, if (compactMode) 0 else 4.dp)
        icon.visibility = if (settings.settingAppListIconsEnabled) View.VISIBLE else View.GONE
        if (settings.settingAppListIconsEnabled && appInfo.activityName == "folder") {
            icon.setImageResource(R.drawable.ic_folder)
        } else if (settings.settingAppListIconsEnabled) {
            Glide.with(itemView).load(appInfo.icon).into(icon)
        }
        itemView.alpha = if (isDraggingPosition || disabled) 0.3f else 1f
        applyFont(iconScale, gridMode || (animateIcons && settings.settingAppListIconsEnabled))
    }

    /** Shows [stringId] above the row when [show]; returns [show]. */
    fun bindHeader(@StringRes stringId: Int, show: Boolean): Boolean {
        if (show) header.setText(stringId)
        header.visibility = if (show) View.VISIBLE else View.GONE
        return show
    }

    /** Sizes the icon by [iconScale], and the label too when [scaleLabel]. */
    fun applyFont(iconScale: Float, scaleLabel: Boolean) {
        scale = iconScale
        val size = (textSize * 1.6f * iconScale).toInt().dp
        icon.layoutParams = icon.layoutParams.apply { width = size; height = size }
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (scaleLabel) textSize * iconScale else textSize.toFloat())
    }
}
