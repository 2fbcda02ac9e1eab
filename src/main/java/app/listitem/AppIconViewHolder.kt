/*
 * Binds one icon-only launcher cell, using the same three stacked image views and icon-pack rules
 * as the icon-and-label row, but with non-null prefs and a size based on defaultSize. bind sets
 * size, which applySize then reads. It then adds or hides the browser badge and resets what the
 * previous item left on the views. Finally it sets the icon's margins and fills the images from
 * folder art, the app's own icon, or the pack's layers.
 */
package app.listitem

import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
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
import app.settings.HorizontalAlignment
import app.ui.binding.AppIconItemBinding
import app.util3.isBrowser
import app.util3.setHorizontalAlignment
import com.garberia.launcher.R
import com.garberia.launcher.models.AppInfo
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class AppIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = AppIconItemBinding.bind(itemView)
    /**
     * Square pixel edge set in bind; the notNull delegate throws if applySize reads it before the
     * first bind.
     */
    private var size by Delegates.notNull<Int>()
    private val transparentDrawable by lazy { 0x00000000.toDrawable() }

    private val grayscaleFilter = ColorMatrixColorFilter(android.graphics.ColorMatrix().apply {
        setSaturation(0f)
    })

    /**
     * prefs is non-null here, so the style check needs no fallback; other styles rely on bind
     * having cleared the filter.
     */
    private fun loadPlaceholder(info: AppInfo, prefs: AppPreferences) {
        if (prefs.iconPackStyle == "1") {
            binding.appInfoIcon.colorFilter = grayscaleFilter
        }
        Glide.with(itemView).load(info.icon).into(binding.appInfoIcon)
    }

    private fun applySize(params: ViewGroup.LayoutParams) {
        params.width = size
        params.height = size
    }

    /**
     * Folder cells get 24.dp on the side they align to: start for LEFT, end for RIGHT. CENTER and
     * non-folder cells get 0 on both sides, which clears any margin left on a recycled cell.
     */
    private fun applyMargins(inFolder: Boolean, alignment: HorizontalAlignment) {
        binding.appInfoIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (inFolder && alignment in setOf(HorizontalAlignment.LEFT)) 24.dp else 0.dp
            marginEnd = if (inFolder && alignment == HorizontalAlignment.RIGHT) 24.dp else 0.dp
        }
    }

    fun bind(
        appInfo: AppInfo,
        defaultSize: Int,
        inFolder: Boolean,
        alignment: HorizontalAlignment,
        prefs: AppPreferences
    ) {
        // Only folder cells take the folder factor, rounded before the resize. If defaultSize.dp
        // is 105, factor 0.7 gives 73.5 → 74, and homeScreenIconResize 1.0 keeps 74.
        var baseSize = (defaultSize).dp
        baseSize = if (inFolder) baseSize.times(prefs.folderAppScalingFactor)
            .roundToInt() else baseSize

        size = baseSize
            .times(prefs.homeScreenIconResize)
            .roundToInt()

        // Badge padding is size / 22 by integer division, so 74 gives 3, and the background alpha
        // is 191 of 255. This runs before the resets below, which leave the badge alone.
        if (appInfo.isBrowser) {
            binding.appInfoIcon
                .visibleBadge(true)
                .setBadgePadding(size / 22)
                .setBadgeTextColor(0)
                .setBadgeBackground(ContextCompat.getDrawable(itemView.context, R.drawable.ic_menu)?.apply {
                    alpha = 75 * 255 / 100
                })
        } else {
            binding.appInfoIcon.visibleBadge(false).setBadgeBackground(transparentDrawable)
        }

        binding.appInfoIcon.updateLayoutParams { applySize(this) }
        binding.appInfoIcon.setHorizontalAlignment(alignment)
        // Pending Glide loads for the previous item are cleared on all three layers before new
        // ones start, so an old request cannot overwrite this cell.
        Glide.with(itemView).clear(binding.appInfoIcon)
        Glide.with(itemView).clear(binding.appInfoIconBackground)
        Glide.with(itemView).clear(binding.appInfoIconForeground)
        binding.appInfoIcon.setPadding(0, 0, 0, 0)
        binding.appInfoIcon.colorFilter = null
        binding.appInfoIcon.imageTintList = null
        binding.appInfoIcon.contentDescription = appInfo.customLabel ?: appInfo.label
        binding.appInfoIconBackground.setImageResource(0)
        binding.appInfoIconBackground.imageTintList = null
        binding.appInfoIconForeground.setImageResource(0)
        applyMargins(inFolder, alignment)

        when {
            appInfo.activityName == "folder" -> {
                binding.appInfoIcon.setImageResource(R.drawable.ic_folder)
                binding.appInfoIcon.imageTintList =
                    ColorStateList.valueOf(ThemeManager.withFullAlpha(ThemeManager.activeTheme.iconColor))
                binding.appInfoIconBackground.setImageResource(R.drawable.ic_folder_background)
                binding.appInfoIconBackground.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        if (ThemeManager.isActiveDark) android.R.color.white else R.color.black
                    )
                )
            }

            prefs.iconPackName.isEmpty() -> loadPlaceholder(appInfo, prefs)
            else -> {
                // customIcon is preferred over customIconMask; the app's own icon loads only when
                // both are null.
                Logger.log("appInfo $appInfo")

                (appInfo.customIcon ?: appInfo.customIconMask)?.let { icon ->
                    Logger.log("Loading icon $icon")
                    Glide.with(itemView).load(icon).into(binding.appInfoIcon)
                    binding.appInfoIcon.colorFilter =
                        if (prefs.iconPackStyle == "1") grayscaleFilter else null
                } ?: loadPlaceholder(appInfo, prefs)

                appInfo.customIconBack?.let {
                    Glide.with(itemView).load(it).into(binding.appInfoIconBackground)

                    // Inset the icon according to the icon pack scale
                    if (appInfo.customIconMask == null) {
                        // With a pack background and no mask, the icon is padded toward the
                        // centre. If 32.dp is 84 and iconPackScale is 0.75, the inset is 84 × 0.25
                        // × 0.5 = 10.5 → 10 px per side, truncated by toInt.
                        val spacing =
                            (32.dp * (1 - prefs.iconPackScale) * 0.5f).toInt()
                        binding.appInfoIcon.setPadding(spacing, spacing, spacing, spacing)
                    }
                }

                // The foreground layer loads only when the pack defines one; otherwise it stays
                // blank from the reset above.
                appInfo.customIconFront?.let {
                    Glide.with(itemView).load(it).into(binding.appInfoIconForeground)
                }
            }
        }
    }
}
