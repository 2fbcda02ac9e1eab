/*
 * Renders one launcher list row (icon, title, an optional extra-info label, a section header with
 * divider, and one-time coachmark tooltips) inside a RecyclerView. bind is the main entry point.
 * It first resets the icon views and cancels pending Glide loads so a recycled row keeps nothing
 * from its previous app. It then picks an icon path from the icon-pack preferences, sets tooltips,
 * labels and end icons, and applies the font last. showDivider and selectItem are separate calls
 * that change the header, divider, icon top margin and background on their own. Colors are read
 * from ThemeManager's active theme at bind time, and bind writes coachmark flags back to Prefs.
 */
package com.zaldanor.launcher.adapters.viewholders

import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.common.extensions.setFont
import com.garberia.launcher.extensions.appendEndIcon
import com.garberia.launcher.extensions.clearCompoundDrawables
import com.garberia.launcher.extensions.setOrClearShortcutIcon
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.Alignment
import com.garberia.launcher.values.Font
import com.zaldanor.launcher.R
import com.zaldanor.launcher.databinding.ViewAppListItemBinding
import app.remote.ThemeManager
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.dp
import app.util3.isBrowser
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Optional
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppListItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val binding = ViewAppListItemBinding.bind(itemView)
    /**
     * Saturation 0 turns the icon grayscale; displayNormalIcon applies it only when iconPackStyle
     * is "1".
     */
    private val colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    val off1 = 1.1f
    val off2 = 0.56f
    val off3 = 3.0f

    /**
     * Month, day, year, in the default locale and time zone when the holder is created.
     */
    private val monthDayYearFormat = SimpleDateFormat("MM/dd/yyyy")

    /**
     * Gives callers direct access to the row's child views.
     */
    fun getBinding(): ViewAppListItemBinding {
        return binding
    }

    /**
     * bind()
     * Main binder for list item specifics and appearance
     */
    fun bind(appInfo: AppInfo,
             isRecent:Boolean,
             position: Int,
             extraInfoType : ExtraInfoType,
             isInactive: Boolean,
             isFolderApp: Boolean,
             isAnimating: Boolean,
             toggleFolderOpen: Boolean,
             alignment : Alignment,
             isHomeScreen: Boolean,
             font : Font) {

        // Inactive rows collapse to height 0, are hidden, and return before any other work. Active
        // rows get WRAP_CONTENT back, because a recycled holder may have been collapsed on an
        // earlier bind.
        setSize(binding.appListLayout, height = if (isInactive) 0 else ViewGroup.LayoutParams.WRAP_CONTENT)

        itemView.isVisible = !isInactive
        if(isInactive) return

        // Prefs is built fresh on each bind, so preference changes show up on the next bind.
        val prefs = Prefs(itemView.context)
        // A folder row is recognized only by the activityName value "folder".
        val isFolderIcon = appInfo.activityName == "folder"
        val isPinned = appInfo.pinned

        // Start with things looking normal
        Glide.with(itemView).clear(binding.appInfoIcon)
        // Clearing cancels in-flight loads, so an image requested for the previous app cannot land
        // in the reused views.
        Glide.with(itemView).clear(binding.appInfoIconBackground)
        Glide.with(itemView).clear(binding.appInfoIconForeground)
        // The padding reset matters because the icon-pack back-layer path below adds padding.
        binding.appInfoIcon.setPadding(0, 0, 0, 0)
        binding.appInfoIcon.colorFilter = null
        binding.appInfoIcon.imageTintList = null
        binding.appInfoIconBackground.setImageResource(0)
        binding.appInfoIconBackground.imageTintList = null
        binding.appInfoIconForeground.setImageResource(0)

        // folder app margin change when adapter is in home screen mode
        updateFolderAppMargins(isFolderApp, isHomeScreen)

        /* Theme color tooling tips */
        binding.tooltipFolder.background.setTint(ThemeManager.activeTheme.accentColor)
        binding.tooltipFolder.setTextColor(ThemeManager.activeTheme.backgroundColor)


            /* Determine icon */
            if (prefs.iconPackStyle == "2") {
                // Style "2" hides icons entirely. showIcon(false) makes the icon INVISIBLE and
                // pulls the title in to a 4dp start margin.
                binding.appInfoIcon.setImageResource(0)
                showIcon(false)
            } else if (isFolderIcon) {
            binding.appInfoIcon.setImageResource(R.drawable.ic_folder)
            // The folder glyph takes the current theme's background color at full alpha. It sits
            // on a circle tinted white in a dark theme and black otherwise, so the glyph contrasts
            // with the circle.
            binding.appInfoIcon.imageTintList = ColorStateList.valueOf(ThemeManager.withFullAlpha(ThemeManager.currentTheme.backgroundColor))
            binding.appInfoIconBackground.setImageResource(R.drawable.ic_blue_circle)
            val bgTint = if (ThemeManager.isActiveDark) android.R.color.white else R.color.black
            binding.appInfoIconBackground.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, bgTint))

            showIcon(true)
        } else if (prefs.iconPackName.isEmpty()) {
            showIcon(true)

            // With no icon pack name set, the app's own icon is used.
            displayNormalIcon(appInfo, prefs)
        } else {
            showIcon(true)
            Timber.d("appInfo $appInfo")
            // The icon pack path tries customIcon first, then customIconMask. icon is the Glide
            // target if either one exists and null otherwise, and null falls back to the app's own
            // icon.
            val icon = appInfo.customIcon?.also { iconUrl ->
                Timber.d("Loading custom icon $iconUrl... instead of ${appInfo.icon}")
            }?.let { iconUrl ->
                Glide.with(itemView)
                    .load(iconUrl)
                    .into(binding.appInfoIcon)
            } ?: appInfo.customIconMask?.let {
                Glide.with(itemView)
                    .load(it)
                    .into(binding.appInfoIcon)
            }

            if (icon == null) {
                displayNormalIcon(appInfo, prefs)
            }

            appInfo.customIconBack?.also { url ->
                Glide.with(itemView)
                    .load(url)
                    .into(binding.appInfoIconBackground)
                if(appInfo.customIconMask == null){
                    binding.appInfoIcon.apply {
                        // With a back layer but no mask, padding shrinks the icon inside the back
                        // image. For example, iconPackScale 0.75 gives 32dp × 0.25 × 0.5 = 4dp on
                        // each side, and scale 1 gives no padding.
                        setPadding((32.dp * (1 - prefs.iconPackScale) * 0.5f).toInt())
                    }
                }
            }
            appInfo.customIconFront?.also { url ->
                Glide.with(itemView)
                    .load(url)
                    .into(binding.appInfoIconForeground)
            }
        }

        /* Tooltip coachmarks and page explainer stuff */
        if(isFolderIcon) {
            // The folder tooltip shows only if it has not been shown, appLastVersion is 2, and
            // this is not an upgrade. The flag is set as soon as it shows, so later binds hide it.
            if(!prefs.coachMarkTooltipFolderShown) {
                if(prefs.appLastVersion == 2 && !prefs.isAnUpgrade) {
                    binding.tooltipFolder.isVisible = true
                    prefs.coachMarkTooltipFolderShown = true
                } else
                    binding.tooltipFolder.isVisible = false
            }
            else
                binding.tooltipFolder.isVisible = false
        }
        else
            binding.tooltipFolder.isVisible = false

        binding.appInfoTitle.setTextColor(ThemeManager.activeTheme.textColor)
        binding.appInfoHeader.setTextColor(ThemeManager.activeTheme.textColor)

        binding.tooltipRecent.background.setTint(ThemeManager.activeTheme.accentColor)
        binding.tooltipRecent.setTextColor(ThemeManager.activeTheme.backgroundColor)

        binding.tooltipPinnedApps.background.setTint(ThemeManager.activeTheme.accentColor)
        binding.tooltipPinnedApps.setTextColor(ThemeManager.activeTheme.backgroundColor)

        // Alpha 170 of 255 draws the divider at about two thirds of the text color's opacity.
        val overlayBg4 = ColorUtils.setAlphaComponent(ThemeManager.activeTheme.textColor, 170)
        binding.topDivider.setBackgroundColor(overlayBg4)

        /* RECENTY COACHMARK TOOLTIP */
        if (isRecent) {
            if(!prefs.coachMarkRecentAppShowed) {
                // When the recent tooltip shows, the folder and pinned tooltips are hidden so only
                // one coachmark is visible on the row.
                if(prefs.appLastVersion == 2 && !prefs.isAnUpgrade) {
                    binding.tooltipRecent.isVisible = true
                    binding.tooltipFolder.isVisible = false
                    binding.tooltipPinnedApps.isVisible = false

                    prefs.coachMarkRecentAppShowed = true
                }
            }
            else
                binding.tooltipRecent.isVisible = false
        }
        else
            binding.tooltipRecent.isVisible = false

        /* FAVORITES SECTION COACHMARK TOOLTIP */
        if(isPinned && position == 0) {
            // This applies only to the first pinned row. The flag at 205 is written on any such
            // bind, whether or not the tooltip was shown.
            if(!prefs.coachMarkTooltipPinnedShown) {
                if(prefs.appLastVersion == 2 && !prefs.isAnUpgrade) {
                    binding.tooltipPinnedApps.isVisible = true
                }
                binding.tooltipRecent.isVisible = false
                binding.tooltipFolder.isVisible = false
            }
            else
                binding.tooltipPinnedApps.isVisible = false
            prefs.coachMarkTooltipPinnedShown = true
        }
        else
            binding.tooltipPinnedApps.isVisible = false

        /* date label string magic */
        var maxLength = 24
        // The extra label uses the text color at alpha 150 of 255. It is made visible first so a
        // recycled row that was GONE can show again.
        binding.extraInfoLabel.setTextColor(ColorUtils.setAlphaComponent(ThemeManager.activeTheme.textColor, 150))
        binding.extraInfoLabel.visibility = View.VISIBLE
        // Each extra-info type shortens the title limit to leave room for the label: 15 for DATE,
        // 12 for INSTALLDATE, 17 for APPSIZE, and the default 24 otherwise. NONE hides the label.
        when (extraInfoType) {
            ExtraInfoType.DATE -> {
                binding.extraInfoLabel.text = recoverDateLabel(appInfo.lastLaunched)
                maxLength = 15
            }
            ExtraInfoType.INSTALLDATE -> {
                binding.extraInfoLabel.text = recoverDateLabelFromLong(appInfo.installDate)
                maxLength = 12
            }
            ExtraInfoType.APPSIZE -> {
                // appSize is printed as stored, followed by "MB".
                binding.extraInfoLabel.text = "${appInfo.appSize} MB"
                maxLength = 17
            }
            else -> binding.extraInfoLabel.visibility = View.GONE
        }

        binding.appInfoTitle.alpha = if(appInfo.hidden) 0.5f else 1f

        // A custom label takes priority over the app label. Hidden apps get the "hidden" string
        // appended after truncation and are drawn at half alpha.
        val str = appInfo.customLabel ?: appInfo.label
        val appLabel = getLongAppLabel(str, maxLength)
        val displayedAppLabel = if (!appInfo.hidden) {
            appLabel
        } else {
            "$appLabel ${itemView.context.resources.getString(R.string.hidden)}"
        }
        binding.appInfoTitle.text = displayedAppLabel

        // Shortcut or orphaned app icon next to the title
        val isOrphaned = AppsInstalledHelper.isOrphaned(appInfo)
        // Browser apps get a shortcut icon toggled by a preference. Orphaned non-folder apps get
        // an end icon with 8dp padding. All other rows clear compound drawables so a recycled row
        // drops earlier icons.
        if (appInfo.isBrowser) {
            binding.appInfoTitle.setOrClearShortcutIcon(prefs.shortcutIconsEnabled)
        } else if (isOrphaned && appInfo.activityName != "folder") {
            binding.appInfoTitle.appendEndIcon(
                R.drawable.ic_baseline_contact_support_24,
                8.dp
            )
        } else {
            binding.appInfoTitle.clearCompoundDrawables()
        }

        // The font is applied last, to all three text views.
        updateAllTextFont(font)
    }

    private fun displayNormalIcon(
        appInfo: AppInfo,
        prefs: Prefs
    ) {
        if (prefs.iconPackStyle == "1") {
            // The grayscale filter is set before loading. bind has already reset colorFilter to
            // null for the other styles.
            binding.appInfoIcon.colorFilter = colorFilter
        }
        Glide.with(itemView)
            .load(appInfo.icon)
            .into(binding.appInfoIcon)
    }

    /**
     * selectItem()
     * select item
     */

    fun selectItem(selectState: Boolean) {
        // A selected row gets the text color at alpha 20 as its background. Deselecting restores
        // the theme's selectableItemBackground resource.
        if(selectState) {
            itemView.setBackgroundColor(ColorUtils.setAlphaComponent(ThemeManager.activeTheme.textColor, 20))

        } else {
            val outValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground, outValue, true)
            itemView.setBackgroundResource(outValue.resourceId)
        }
    }


    private fun getLongAppLabel(label : String?, maxLength : Int): String {
        // Labels longer than maxLength are cut to that many characters plus "...". A 26-character
        // label with maxLength 24 becomes 24 characters plus "...", which is 27 in total. Shorter
        // or equal labels are returned unchanged.
        return Optional.ofNullable(label)
            .filter { sStr -> sStr.length > maxLength }
            .map { s -> "${s.substring(0, maxLength)}..." }
            .orElse(label)
    }

    enum class ExtraInfoType {
        NONE,
        DATE,
        INSTALLDATE,
        APPSIZE
    }

    private fun recoverDateLabel(date: Date?): String {
        // A null date shows "---". Days are whole elapsed 24-hour periods, not calendar days: 36
        // hours ago gives 1 ("yesterday"), and 23 hours ago gives 0 ("today") even across
        // midnight. A future date yields a negative count and falls to the formatted date.
        return if (date == null) "---" else {
            val registersDays =
                TimeUnit.MILLISECONDS.toDays(Date().time - date.time).toInt()
            when (registersDays) {
                0 -> itemView.context.getString(R.string.today)
                1 -> itemView.context.getString(R.string.yesterday)
                else -> monthDayYearFormat.format(date)
            }
        }
    }

    private fun recoverDateLabelFromLong(date: Long?): String {
        // This is the same rule as recoverDateLabel, but for epoch milliseconds. The Calendar
        // objects only carry the two millisecond values, and c1.time supplies the Date for
        // formatting.
        return if (date == null) "---" else {
            val c1 = Calendar.getInstance().apply { timeInMillis = date }
            val currentTime = System.currentTimeMillis()
            val c2 = Calendar.getInstance().apply { timeInMillis = currentTime }
            val registersDays =
                TimeUnit.MILLISECONDS.toDays(c2.timeInMillis - c1.timeInMillis).toInt()
            when (registersDays) {
                0 -> itemView.context.getString(R.string.today)
                1 -> itemView.context.getString(R.string.yesterday)
                else -> monthDayYearFormat.format(c1.time)
            }
        }
    }


    private fun setSize(
        v: View,
        width: Int? = null,
        height: Int? = null
    ) {
        // Only the dimensions passed as non-null are overwritten. The params are assigned back to
        // the view so the new size takes effect.
        v.layoutParams = v.layoutParams.apply {
            width?.also { this.width = it }
            height?.also { this.height = it }
        }
    }

    fun animate(view: View, alpha: Int) {
    }

    @Deprecated("Use XML to dynamically change spacing")
    private fun showIcon(show: Boolean = true): Boolean {
        // 52dp of start margin leaves room for the icon. INVISIBLE rather than GONE keeps the
        // icon's slot in the layout.
        val margin = (if (show) 52 else 4).dp
        val visibility = if (show) View.VISIBLE else View.INVISIBLE

        val p = binding.appInfoTitle.layoutParams as ViewGroup.MarginLayoutParams
        p.marginStart = margin
        binding.appInfoIcon.visibility = visibility

        return show
    }

    fun showDivider(stringId: Int, show: Boolean = true): Boolean {
        // The header text is set only when showing it. The icon's top margin is 24dp with a header
        // and 14dp without, and the header and divider are GONE when hidden.
        val margin = (if (show) 24 else 14).dp
        val visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.appInfoHeader.setText(stringId)
        }

        (binding.appInfoIcon.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                topMargin = margin
                binding.appInfoIcon.layoutParams = this
            }

        binding.topDivider.visibility = visibility
        binding.appInfoHeader.visibility = visibility

        return show
    }

    private fun updateAllTextFont(font : Font) {
        binding.appInfoTitle.setFont(font)
        binding.appInfoHeader.setFont(font)
        binding.extraInfoLabel.setFont(font)
    }

    // folder app margin change when adapter is in home screen mode
    private fun  updateFolderAppMargins(isFolderApp : Boolean, isHomeScreen: Boolean) {
        // Outside the home screen, folderMargin is visible only for apps inside a folder, and the
        // icon is pinned to the start with horizontal bias 0. On the home screen, folderMargin is
        // GONE for folder apps and INVISIBLE for the rest, so non-folder rows keep its space.
        if (!isHomeScreen) {
            binding.folderMargin.isVisible = isFolderApp
            (binding.appInfoIcon.layoutParams as ConstraintLayout.LayoutParams)
                .also { param ->
                    param.horizontalBias = 0.0f; binding.appInfoIcon.layoutParams = param }
        } else {
            if (isFolderApp) binding.folderMargin.visibility = View.GONE
            else binding.folderMargin.visibility = View.INVISIBLE
        }
    }
}
