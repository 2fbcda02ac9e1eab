/*
 * Binds one notification row in a RecyclerView: bindNotification sets colors, the
 * app-name-and-time header, title and body, then loads the small and large icons with Glide,
 * applies default-title overrides, the action-button panel, fonts and click listeners. Taps, long
 * presses and action-button taps all go back through the single listener lambda, with flags
 * telling which happened and a ButtonAction for button taps. The lateinit notificationInfo is set
 * during binding and read by the action-button handler, so bindNotification must run before any
 * button tap. Colors depend on whether the package is one of the launcher's own and on whether the
 * header contains the default-title string.
 */
package app.listitem

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.actions.NotificationActionStore.NotificationActions
import app.dimens.DimensionUtils
import app.model.ButtonAction
import app.model.ButtonAction.ButtonType
import app.notification.NotificationInfo
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.settings.FontSource
import app.transition.TransitionManager2
import app.ui.binding.NotificationBinding
import app.util.TextStyler
import app.util3.setMarginsFromDimen
import com.garberia.launcher.R
import com.garberia.launcher.models.AppInfo
import com.bumptech.glide.Glide

/**
 * appNameAndTime is a format string that receives the app name and then the elapsed-time text
 * through String.format.
 */
class NotificationViewHolder(
    itemView: View,
    private val appNameAndTime: String,
    private val listener: (v: View, item: NotificationInfo, position: Int, isLongClick: Boolean, isExpanded: Boolean, buttonAction: ButtonAction?) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * View references come from one bind on the row view and are reused on every rebind of this
     * recycled holder.
     */
    private val binding = NotificationBinding.bind(itemView)
    /**
     * Set at the start of each bindNotification; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationInfo: NotificationInfo
    /**
     * Saturation 0 makes icons grayscale; the filter is built once on first use and shared by all
     * icon loads of this holder.
     */
    private val grayscaleFilter by lazy {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        ColorMatrixColorFilter(matrix)
    }

    // Fixed colors from ThemeManager's black theme, used for the launcher's own notifications.
    private fun applyPaletteColors(b: NotificationBinding) {
        val theme = ThemeManager.blackTheme
        b.appNameTime.setTextColor(theme.appNameColor)
        b.title.setTextColor(theme.titleColor)
        b.body.setTextColor(theme.bodyColor)
    }

    companion object {
        // Package names of the launcher's own build flavors.
        private val LAUNCHER_PACKAGES = listOf(
            "com.elrenex.launcher",
            "com.elrenex.launcher.dev",
            "com.elrenex.launcher.validation",
            "com.elrenex.launcher.staging",
        )

        // Whether the notification was posted by one of the launcher's own builds.
        fun isLauncherPackage(packageName: String): Boolean =
            LAUNCHER_PACKAGES.any { it == packageName }
    }

    /**
     * Unit sizes for formatElapsedTime: a minute is 60,000 ms and an hour 3,600,000 ms.
     */
    private val msPerSecond = 1000
    private val msPerMinute = msPerSecond * 60
    private val msPerHour = msPerMinute * 60
    /**
     * 1440 minutes, so 86,400,000 ms per day.
     */
    private val msPerDay = msPerMinute * 1440

    /**
     * Resets all text to the current theme's default color, then switches to black-theme colors if
     * the header already contains the default title. The check reads appNameTime's text as it is
     * at call time, so the result depends on whether the header has been set yet.
     */
    private fun applyThemeColors() {
        val theme = ThemeManager.currentTheme
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        binding.appNameTime.setTextColor(theme.defaultTextColor)
        binding.title.setTextColor(theme.defaultTextColor)
        binding.body.setTextColor(theme.defaultTextColor)

        if (isMatchingDefaultTitle(binding)) {
            val dark = ThemeManager.blackTheme
            binding.background.setBackgroundColor(dark.backgroundColor)
            binding.appNameTime.setTextColor(dark.subtitleColor)
            binding.title.setTextColor(dark.accentColor)
            binding.body.setTextColor(dark.subtitleColor)
        }
    }


    private fun onItemClick(notification: NotificationInfo, v: View) {
        // Plain tap: isLongClick false, isExpanded true, no button action.
        listener.invoke(v, notification, this.k(), false, true, null)
    }

    private fun onItemLongClick(notification: NotificationInfo, v: View): Boolean {
        // Returning true consumes the long press so no plain click follows it.
        listener.invoke(v, notification, this.k(), true, false, null)
        return true
    }

    /**
     * A null text hides the button and a non-null one shows it. The button is matched by id to
     * START, MIDDLE or END, and any other button throws, so only the three panel buttons may be
     * passed.
     */
    private fun configureActionButton(binding: NotificationBinding, b: Button, t: String?, tag: String) {
        b.visibility = if (t == null) View.GONE else View.VISIBLE
        b.text = t
        b.tag = tag
        val buttonType = when (b.id) {
            binding.startActionButton.id -> ButtonType.START
            binding.middleActionButton.id -> ButtonType.MIDDLE
            binding.endActionButton.id -> ButtonType.END
            else -> throw IllegalArgumentException("Action button not specified")
        }
        // The actions' tag becomes the ButtonAction's id when the button is tapped.
        b.setOnClickListener { onActionButtonClick(tag, buttonType, it) }
    }

    private fun onActionButtonClick(notificationId: String, buttonType: ButtonType, view: View) {
        // Reports itemView rather than the tapped button, and reads the notificationInfo of the
        // latest bind.
        listener.invoke(itemView, notificationInfo, this.k(), false, true, ButtonAction(notificationId, buttonType))
    }

    private fun configureButtonPanel(binding: NotificationBinding, actions: NotificationActions?, prefs: AppPreferences) {
        val hasActions = actions != null
        // With iconPackStyle "2" the large icon's visibility is left as set earlier; otherwise it
        // turns INVISIBLE, which keeps its space, whenever actions exist.
        if (prefs.iconPackStyle != "2") {
            binding.largeIcon.visibility = if (hasActions) View.INVISIBLE else View.VISIBLE
        }
        binding.chevron.visibility = if (hasActions) View.VISIBLE else View.GONE
        // The panel opens only when actions exist and expandByDefault is true; null actions keep
        // it GONE.
        binding.buttonPanel.visibility = if (actions?.expandByDefault ?: false) View.VISIBLE else View.GONE
        binding.chevron.setMarginsFromDimen(R.dimen.base_1x)

        if (actions != null) {
            val tag = actions.tag
            configureActionButton(binding, binding.startActionButton, actions.startButtonText, tag)
            configureActionButton(binding, binding.middleActionButton, actions.middleButtonText, tag)
            configureActionButton(binding, binding.endActionButton, actions.endButtonText, tag)
            // Listeners are attached only when actions exist; without them the chevron is GONE and
            // cannot be tapped.
            binding.chevron.setOnClickListener { toggleButtonPanel(binding, it) }
        }
    }

    private fun toggleButtonPanel(binding: NotificationBinding, v: View) {
        // rotationBy adds 180 degrees on each toggle, so the chevron returns to its start after
        // two toggles.
        binding.chevron.animate()
            .rotationBy(180f)
            .setDuration(100)
            .setInterpolator(LinearInterpolator())
            .start()
        // Must run before the visibility change so the transition captures the start state and
        // animates to the new one.
        TransitionManager2.beginDelayedTransition(binding.buttonPanel)
        binding.buttonPanel.visibility = when (binding.buttonPanel.visibility) {
            View.VISIBLE -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Returns the elapsed time as whole units of the largest unit that fits, truncated by integer
     * division.
     */
    private fun formatElapsedTime(nowMs: Long, eventTime: Long): String {
        var correctedEventTime = eventTime
        // Values below 10^12 are taken as seconds and scaled to ms; for example, 1,700,000,000
        // becomes 1,700,000,000,000.
        if (correctedEventTime < 1000000000000L) {
            correctedEventTime *= 1000
        }
        // Future or non-positive times give an empty string, so the header's time slot is filled
        // with nothing.
        if (correctedEventTime > nowMs || correctedEventTime <= 0) {
            return ""
        }
        val difference = nowMs - correctedEventTime
        // For example, a difference of 150,000 ms is not under 60,000 but is under 3,600,000,
        // giving 150,000 / 60,000 = "2 min"; 90,000,000 gives "1 days".
        return when {
            difference < msPerMinute -> "${difference / msPerSecond} s"
            difference < msPerHour -> "${difference / msPerMinute} min"
            difference < msPerDay -> "${difference / msPerHour} h"
            else -> "${difference / msPerDay} days"
        }
    }

    private fun isMatchingDefaultTitle(b: NotificationBinding): Boolean {
        val defaultTitle = itemView.resources.getString(R.string.default_titlelistview_item)
        // Substring match, so any header that contains the resource string counts.
        return b.appNameTime.text.contains(defaultTitle)
    }

    private fun loadAppIcon(binding: NotificationBinding, v: ImageView, appInfo: AppInfo, prefs: AppPreferences, filter: ColorMatrixColorFilter) {
        val context = binding.root.context
        // Grayscale only when the effective icon type is "1"; otherwise any filter left on a
        // recycled view is cleared.
        v.colorFilter = if (resolveIconType(prefs) == "1") filter else null
        // Takes the first non-null of customIcon, customIconMask, then the stock icon.
        val iconFile = appInfo.customIcon ?: appInfo.customIconMask ?: appInfo.icon
        Glide.with(context)
            .load(iconFile)
            .into(v)
    }

    private fun loadIconFromPath(binding: NotificationBinding, v: ImageView, iconPath: String, prefs: AppPreferences, filter: ColorMatrixColorFilter) {
        val context = binding.root.context
        v.colorFilter = if (resolveIconType(prefs) == "1") filter else null
        Glide.with(context).load(iconPath).into(v)
    }

    private fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
        // Views without margin layout params are left unchanged.
        if (this.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = this.layoutParams as ViewGroup.MarginLayoutParams
            if (left != null) p.leftMargin = DimensionUtils.roundToPx(left)
            if (top != null) p.topMargin = DimensionUtils.roundToPx(top)
            if (right != null) p.rightMargin = DimensionUtils.roundToPx(right)
            if (bottom != null) p.bottomMargin = DimensionUtils.roundToPx(bottom)
            // Reassigning layoutParams makes the view request a new layout with the edited
            // margins.
            this.layoutParams = p
        }
    }

    private fun resolveIconType(prefs: AppPreferences): String {
        // When app icons are forced while the style is "2", the previous style decides the
        // grayscale filter instead.
        return if (prefs.forceAppIconsOnNotificationsScreen && prefs.iconPackStyle == "2") {
            prefs.iconPackPreviousStyle
        } else {
            prefs.iconPackStyle
        }
    }

    /**
     *  - visible = true  → appNameTime margin start 16dp, app icon visible
     *  - visible = false → appNameTime margin start  0dp, app icon hidden
     *
     * @return the same |visible| value for convenience.
     */
    private fun applyIconLayout(visible: Boolean = true): Boolean {
        // Both branches convert through dpToPx; the 0 branch clears a start margin left by an
        // earlier bind.
        val marginDp = if (visible) DimensionUtils.dpToPx(16) else DimensionUtils.dpToPx(0)
        val visibility = if (visible) View.VISIBLE else View.GONE
        (binding.appNameTime.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { setMarginStart(marginDp) }
            .also { binding.appNameTime.layoutParams = it }
        binding.appIcon.visibility = visibility
        return visible
    }


    private fun applyFont(b: NotificationBinding, font: FontSource) {
        TextStyler.applyFont(b.appNameTime, font)
        TextStyler.applyFont(b.title, font)
        TextStyler.applyFont(b.body, font)
        // Button fonts are set only when the panel is visible at this moment, so this must run
        // after configureButtonPanel has set the panel's state.
        if (b.buttonPanel.visibility == View.VISIBLE) {
            TextStyler.applyFont(b.startActionButton, font)
            TextStyler.applyFont(b.middleActionButton, font)
            TextStyler.applyFont(b.endActionButton, font)
        }
    }

    fun bindNotification(
        item: NotificationInfo,
        actions: NotificationActions?,
        appInfo: AppInfo?,
        fontsource: FontSource,
        prefs: AppPreferences
    ) {
        // Launcher notifications use the fixed palette, others follow the current theme.
        if (isLauncherPackage(item.packageName)) {
            applyPaletteColors(binding)
        } else {
            // This runs before this item's header text is set; the colors are chosen again further
            // down once it is.
            applyThemeColors()
        }

        this.notificationInfo = item
        val b = binding
        // Elapsed time is computed once per bind and is not refreshed afterward.
        val now = System.currentTimeMillis()
        val formattedTime = formatElapsedTime(now, item.timestamp)
        b.appNameTime.text = String.format(appNameAndTime, item.appName, formattedTime)
        b.title.text = item.title
        b.body.text = item.bodyText

        val forceApp = prefs.forceAppIconsOnNotificationsScreen
        // Icons are hidden only when iconPackStyle is "2" and app icons are not forced.
        val showIcons = !(prefs.iconPackStyle == "2" && !forceApp)

        if (!showIcons) {
            // Resource 0 clears any image left from an earlier bind.
            b.appIcon.setImageResource(0)
            b.largeIcon.setImageResource(0)
            applyIconLayout(false)   // reset layout sem carregar ícones
        } else {
            applyIconLayout()   // ativa layout antes de carregar

            // ── Small icon (start) ─────────────────────────────────
            // Priority: notification's own smallIconPath → app icon
            if (forceApp && appInfo != null) {
                // Forced app icons take precedence over any path supplied by the notification.
                loadAppIcon(b, b.appIcon, appInfo, prefs, grayscaleFilter)
            } else {
                // A blank or missing smallIconPath falls through to the app icon, then to an empty
                // image.
                val smallIcon = IconPathUtils.firstNonBlank(item.smallIconPath)
                if (smallIcon != null) {
                    loadIconFromPath(b, b.appIcon, smallIcon, prefs, grayscaleFilter)
                } else if (appInfo != null) {
                    loadAppIcon(b, b.appIcon, appInfo, prefs, grayscaleFilter)
                } else {
                    b.appIcon.setImageResource(0)
                }
            }

            // ── Large icon (right) ─────────────────────────────────
            // Priority: largeIconPath → extraPicture → smallIconPath → app icon
            if (forceApp && appInfo != null) {
                loadAppIcon(b, b.largeIcon, appInfo, prefs, grayscaleFilter)
            } else {
                // For example, a largeIconPath of "" and a null extraPicture with a smallIconPath
                // set puts the small icon path in the large slot.
                val largeIcon = IconPathUtils.firstNonBlank(
                    item.largeIconPath,
                    item.extraPicture,
                    item.smallIconPath
                )
                if (largeIcon != null) {
                    loadIconFromPath(b, b.largeIcon, largeIcon, prefs, grayscaleFilter)
                } else if (appInfo != null) {
                    loadAppIcon(b, b.largeIcon, appInfo, prefs, grayscaleFilter)
                } else {
                    b.largeIcon.setImageResource(0)
                }
            }
        } // end else (showIcons)

        // Overrides para notificação "título padrão"
        if (isMatchingDefaultTitle(b)) {
            // Default-title rows take background, text and chevron tint from the active theme,
            // overriding the colors set above.
            val theme = ThemeManager.activeTheme
            b.background.setBackgroundColor(theme.backgroundColor)
            b.appNameTime.setTextColor(theme.subtitleColor)
            b.title.setTextColor(theme.accentColor)
            b.body.setTextColor(theme.subtitleColor)
            b.chevron.setColorFilter(theme.accentColor)
        } else {
            // Non-default rows clear any background and chevron tint that a recycled view may
            // still carry.
            b.background.setBackgroundColor(Color.TRANSPARENT)
            b.chevron.clearColorFilter()
            // Repeated here because the header now holds this item's text, so applyThemeColors'
            // default-title check reads it.
            if (isLauncherPackage(item.packageName)) applyPaletteColors(b) else applyThemeColors()
        }

        // Launcher notifications: hide small icon, shift text flush to the left edge
        if (isLauncherPackage(item.packageName)) {
            // Runs after the icon logic, so it overrides the VISIBLE set by applyIconLayout.
            b.appIcon.visibility = View.GONE
            // Only the left margin changes; top, right and bottom keep their values.
            b.appNameTime.setMargins(left = 0f)
        }

        // Runs after the color and icon steps, so its largeIcon visibility setting is the last one
        // applied.
        configureButtonPanel(b, actions, prefs)
        applyFont(b, fontsource)
        // The listeners capture this item, so each rebind replaces them.
        itemView.setOnClickListener { v -> onItemClick(item, v) }
        itemView.setOnLongClickListener { v -> onItemLongClick(item, v) }
    }

    fun applyHighlight(isHighlighted: Boolean) {
        if (isHighlighted) {
            val theme = ThemeManager.activeTheme
            // The second argument is (0.08f * 255).toInt(), which truncates 20.4 to 20.
            val tinted = androidx.core.graphics.a_2.j(theme.defaultTextColor, (0.08f * 255).toInt())
            itemView.setBackgroundColor(tinted)
        } else {
            val typedValue = android.util.TypedValue()
            // Resolves the theme's selectableItemBackground attribute to a resource id so the row
            // gets its default touch feedback back.
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue, true
            )
            itemView.setBackgroundResource(typedValue.resourceId)
        }
    }

    fun applyTextColorForPackage(isLauncherApp: Boolean, packageName: String) {
        // Launcher packages keep their colors unchanged.
        if (!isLauncherApp) {
            val theme = ThemeManager.activeTheme
            var index = 1
            // These three theme names pick entry 3 of allThemes; every other theme picks entry 1.
            if (theme.name == "white" || theme.name == "Midnight Blue" || theme.name == "Linen") {
                index = 3
            }
            val colors = ThemeManager.allThemes[index]
            binding.appNameTime.setTextColor(colors.appNameColor)
            binding.title.setTextColor(colors.titleColor)
            binding.body.setTextColor(colors.bodyColor)
            // applyThemeColors then sets all three text colors again from the current theme.
            applyThemeColors()
        }
    }
}
