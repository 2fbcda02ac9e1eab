/*
 * Binds one launcher list row that shows an app icon beside its label. bind first works out the
 * icon's pixel size. It then clears any image, tint, filter, padding and badge left on the
 * recycled row. Next it fills three stacked image views with built-in folder art, the app's own
 * icon, or icon-pack layers. Last it sets the label text, theme color, text size, start margin,
 * shortcut drawable, font and alignment.
 */
package app.listitem

import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.util.dp
import app.logging.Logger
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.settings.FontSource
import app.settings.HorizontalAlignment
import model.Theme
import app.ui.binding.AppIconLabelItemBinding
import app.util.setFont
import app.util3.isBrowser
import app.util3.setDrawableVisible
import app.util3.setHorizontalAlignment
import com.garberia.launcher.R
import com.garberia.launcher.models.AppInfo
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class AppIconLabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = AppIconLabelItemBinding.bind(itemView)
    /**
     * Pixel edge of the square icon, written by bind before applySize reads it; the notNull
     * delegate throws if it is read while still unset.
     */
    private var iconSize by Delegates.notNull<Int>()
    private val transparentDrawable by lazy { 0x00000000.toDrawable() }

    private val grayscaleFilter =
        ColorMatrixColorFilter(
            ColorMatrix().apply {
                setSaturation(0f)
            }
        )

    /**
     * Loads the app's own icon through Glide. The grayscale filter is added only for style "1";
     * other styles, and a null prefs, keep the filter that bind already cleared.
     */
    private fun loadPlaceholder(info: AppInfo, prefs: AppPreferences?) {
        if (prefs?.iconPackStyle == "1") {
            binding.appInfoIcon.colorFilter = grayscaleFilter
        }
        Glide.with(itemView).load(info.icon).into(binding.appInfoIcon)
    }

    fun applyTheme(theme: Theme) {
        binding.launcherListItemText.setTextColor(theme.textColor)
    }

    private fun applySize(params: ViewGroup.LayoutParams) {
        params.width = iconSize
        params.height = iconSize
    }

    /**
     * bind passes isDrawerItem as inFolder, so the container gets a 24.dp start margin only for
     * drawer items with LEFT alignment. It gets 0 otherwise, which removes a margin left on a
     * recycled row.
     */
    private fun applyMargins(inFolder: Boolean, alignment: HorizontalAlignment) {
        binding.launcherListItemWithIconContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (inFolder && alignment == HorizontalAlignment.LEFT) 24.dp else 0.dp
        }
    }

    /**
     * Size is in sp: a scaled row with size 20 and factor 0.7 gets 14sp, while an unscaled row
     * keeps 20sp.
     */
    private fun applyTextSize(size: Int, scaled: Boolean, folderAppScalingFactor: Float) {
        val multiplier = if (scaled) folderAppScalingFactor else 1f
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
        val icon = binding.appInfoIcon
        val iconBack = binding.appInfoIconBackground
        val iconFront = binding.appInfoIconForeground
        val folderAppScaling = prefs?.folderAppScalingFactor ?: 0.7f

        // Drawer items are scaled twice, with rounding after each step. If (drawerTextSize ?:
        // 32).dp is 84, factor 0.7 gives 58.8 → 59, and a homeScreenIconResize of 1.2 then gives
        // 70.8 → 71. Other rows skip the first factor.
        iconSize = (if (isDrawerItem) {
            (drawerTextSize ?: 32).dp
                .times(folderAppScaling)
                .roundToInt()
        } else {
            (drawerTextSize ?: 32).dp
        })
            .times(prefs?.homeScreenIconResize ?: 1f)
            .roundToInt()

        icon.updateLayoutParams { applySize(this) }
        // Cancels Glide loads still pending for the previous item on all three layers, so a late
        // load cannot land on this one. The resets below undo padding, filter and tints that only
        // some branches set.
        Glide.with(itemView).clear(icon)
        Glide.with(itemView).clear(iconBack)
        Glide.with(itemView).clear(iconFront)
        icon.setPadding(0, 0, 0, 0)
        icon.colorFilter = null
        icon.imageTintList = null
        icon.contentDescription = appInfo.customLabel ?: appInfo.label
        iconBack.setImageResource(0)
        iconBack.imageTintList = null
        iconFront.setImageResource(0)

        if (appInfo.isBrowser) {
            icon
                .visibleBadge(true)
                .setBadgePadding(iconSize / 22)
                .setBadgeTextColor(0)
                .setBadgeBackground(ContextCompat.getDrawable(itemView.context, R.drawable.ic_menu)
                    ?.apply {
                        // Integer arithmetic: 75 * 255 / 100 is 191, about 75% opacity.
                        alpha = 75 * 255 / 100
                    })
        } else {
            icon.visibleBadge(false).setBadgeBackground(transparentDrawable)
        }

        when {
            // Folder entries ignore icon packs. The glyph is tinted with the full-alpha theme
            // iconColor, and the background is white under a dark active theme and black
            // otherwise.
            appInfo.activityName == "folder" -> {
                icon.setImageResource(R.drawable.ic_folder)
                icon.imageTintList =
                    ColorStateList.valueOf(ThemeManager.withFullAlpha(ThemeManager.activeTheme.iconColor))

                iconBack.setImageResource(R.drawable.ic_folder_background)
                iconBack.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        if (ThemeManager.isActiveDark) android.R.color.white else R.color.black
                    )
                )
            }

            prefs?.iconPackName.isNullOrEmpty() -> loadPlaceholder(appInfo, prefs)
            else -> {
                // customIcon wins over customIconMask, and the elvis falls back to the app's own
                // icon only when both are null. The grayscale filter is assigned outright here,
                // replacing any earlier one.
                Logger.log("appInfo $appInfo")

                (appInfo.customIcon ?: appInfo.customIconMask)?.let {
                    Logger.log("Loading custom icon $it... instead of ${appInfo.icon}")
                    Glide.with(itemView).load(it).into(icon)
                    icon.colorFilter =
                        if (prefs?.iconPackStyle == "1") grayscaleFilter else null
                } ?: loadPlaceholder(appInfo, prefs)

                appInfo.customIconBack?.let {
                    Glide.with(itemView).load(it).into(iconBack)

                    // Inset the icon according to the icon pack scale
                    if (appInfo.customIconMask == null) {
                        // With a back layer but no mask, the icon is inset using 32.dp rather than
                        // iconSize. If 32.dp is 84 and iconPackScale is 0.8, that is 84 × 0.2 ×
                        // 0.5 = 8.4 → 8 px per side; a scale of 1 or a null prefs gives 0.
                        val offset =
                            (32.dp * (1 - (prefs?.iconPackScale ?: 1f)) * 0.5f).toInt()
                        icon.setPadding(offset, offset, offset, offset)
                    }
                }

                appInfo.customIconFront?.let {
                    Glide.with(itemView).load(it).into(iconFront)
                }
            }
        }

        binding.launcherListItemText.text =
            appInfo.customLabel ?: appInfo.label
        // inFolder takes precedence over inRecents; rows in neither use currentTheme.
        applyTheme(
            when {
                inFolder -> ThemeManager.customTheme
                inRecents -> ThemeManager.activeTheme
                else -> ThemeManager.currentTheme

            }
        )
        // Skipped when drawerTextSize is null, leaving the size the view already had; drawer items
        // use the same factor as the icon.
        drawerTextSize?.let {
            applyTextSize(
                it,
                isDrawerItem,
                folderAppScaling
            )
        }

        applyMargins(isDrawerItem, alignment)
        // Shown only for browser apps with non-null prefs and shortcutIconsEnabled; any other case
        // hides a drawable left from a previous item.
        binding.launcherListItemText.setDrawableVisible(
            appInfo.isBrowser && prefs != null && prefs.shortcutIconsEnabled
        )
        binding.launcherListItemText.setFont(fontSource)
        binding.launcherListItemWithIconContainer.apply {
            setHorizontalAlignment(alignment)
        }
    }
}
