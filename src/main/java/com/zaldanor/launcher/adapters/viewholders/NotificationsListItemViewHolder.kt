/*
 * Binds one notification to a row of a RecyclerView list, setting its text, icons, colors and
 * font, plus an optional expandable panel of up to three action buttons. bind is the entry point:
 * it stores the notification, picks a color scheme from the package name and from whether the
 * app-name text contains this app's own name, loads icons through Glide, sets up the button panel
 * and wires click handlers. Row clicks, long clicks and action button clicks all go through the
 * one listener lambda. For those, the two Boolean arguments are (true, false) for a long click and
 * (false, true) otherwise, and an ActionButton is passed only for button clicks.
 */
package com.zaldanor.launcher.adapters.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.garberia.launcher.common.extensions.setFont
import com.garberia.launcher.extensions.increaseHitArea
import com.garberia.launcher.models.NotificationInfo
import com.garberia.launcher.values.Font
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.NotificationsAdapter
import com.zaldanor.launcher.databinding.ViewNotificationBinding
import app.remote.ThemeManager
import com.zaldanor.launcher.models.ActionButton
import app.prefs.AppPreferences as Prefs
import com.zaldanor.launcher.util.dp
import com.bumptech.glide.Glide

class NotificationsListItemViewHolder(
    itemView: View,
    private val appNameAndTime: String,
    private val listener: (View, NotificationInfo, Int, Boolean, Boolean, ActionButton?) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewNotificationBinding.bind(itemView)
    /**
     * Read once at construction so bind can restore this margin after an included-package row set
     * it to zero; it is null when the params are not margin params.
     */
    private val appNameTimeLeftMargin =
        (binding.appNameTime.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
    /**
     * Assigned in bind before the button panel is configured; action button listeners read it at
     * click time, so they report the notification most recently bound here. Reading it before any
     * bind throws.
     */
    lateinit var notificationInfo: NotificationInfo

    /**
     * Built on first use and reused; a saturation of 0 turns every color grey.
     */
    private val colorFilter: ColorMatrixColorFilter by lazy {
        ColorMatrix().apply { setSaturation(0f) }.let { ColorMatrixColorFilter(it) }
    }

    /**
     * Overrides only the three text colors with the black theme, leaving backgrounds and the icon
     * tint untouched.
     */
    private fun ViewNotificationBinding.applyAlternateTheme() {
        val theme = ThemeManager.blackTheme
        appNameTime.setTextColor(theme.labelColor)
        title.setTextColor(theme.textColor)
        body.setTextColor(theme.textColor)
    }
    /**
     * Greys the large icon only when the icon pack name is empty and the style preference equals
     * "1"; otherwise the filter is set to null, so a recycled row does not keep grey from an
     * earlier bind.
     */
    private fun ViewNotificationBinding.applyGreyScaleColor(prefs: Prefs) {
        val colorFilter = if(prefs.iconPackName.isEmpty()&&prefs.iconPackStyle=="1"){
            colorFilter
        }else null
        largeIcon.colorFilter = colorFilter
    }
    /**
     * Resets the root background and colors the icon tint and all texts with the current theme;
     * rows judged to be this app's own then get the black theme's item background and colors.
     */
    private fun applyTheme() {
        val theme = ThemeManager.currentTheme
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        binding.appIcon.imageTintList = ColorStateList.valueOf(theme.textColor)
        binding.appNameTime.setTextColor(theme.textColor)
        binding.title.setTextColor(theme.textColor)
        binding.body.setTextColor(theme.textColor)
        // Reads the text already on appNameTime, so the result depends on the text left there by
        // the latest bind.
        if (binding.isNotificationOurs()) {
            val theme = ThemeManager.blackTheme
            binding.notificationItem.setBackgroundColor(theme.itemBackgroundColor)
            binding.appNameTime.setTextColor(theme.labelColor)
            binding.title.setTextColor(theme.textColor)
            binding.body.setTextColor(theme.labelColor)
        }
    }

    companion object {
        /**
         * Exact match against four fixed package names; the list is rebuilt on each call.
         */
        fun isIncludedPackage(packageName: String): Boolean {
            val includedPackage = listOf(
                "com.elrenex.launcher",
                "com.elrenex.launcher.dev",
                "com.elrenex.launcher.validation",
                "com.elrenex.launcher.staging"
            )
            return includedPackage.contains(packageName)
        }
    }

    private fun ViewNotificationBinding.configureActionButton(
        actionButton: Button,
        text: String?,
        id: String
    ) {
        // A null text hides the button, but its tag and click listener are still set.
        actionButton.visibility = if (text == null) View.GONE else View.VISIBLE
        actionButton.text = text
        actionButton.tag = id

        // Maps the view to a Type by comparing view ids with the three button views; any other
        // button throws IllegalArgumentException.
        val button = when (actionButton.id) {
            startActionButton.id -> ActionButton.Type.START
            middleActionButton.id -> ActionButton.Type.MIDDLE
            endActionButton.id -> ActionButton.Type.END
            else -> throw IllegalArgumentException("Action button not specified")
        }

        actionButton.setOnClickListener {
            listener(
                itemView,
                notificationInfo,
                adapterPosition,
                false,
                true,
                ActionButton(id, button)
            )
        }
    }

    private fun ViewNotificationBinding.configureButtonPanel(
        actionButtonsConfig: NotificationsAdapter.ActionButtonsConfig?
    ) {
        // INVISIBLE keeps the large icon's space in the layout while the chevron is shown; with a
        // null config the chevron and panel are both hidden.
        largeIcon.visibility =
            if (actionButtonsConfig != null) View.INVISIBLE else View.VISIBLE
        chevron.visibility =
            if (actionButtonsConfig != null) View.VISIBLE else View.GONE
        buttonPanel.visibility =
            if (actionButtonsConfig?.expandByDefault == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Runs on every bind, whether or not a config is given.
        chevron.increaseHitArea(R.dimen.notification_chevron_hit_area_extension)

        if (actionButtonsConfig != null) {
            // All three buttons share this tag, so the listener tells them apart by Type.
            val id = actionButtonsConfig.tag
            with (actionButtonsConfig) {
                configureActionButton(startActionButton, startButtonText, id)
                configureActionButton(middleActionButton, middleButtonText, id)
                configureActionButton(endActionButton, endButtonText, id)
            }

            // Each tap turns the chevron a further 180 degrees over 100 ms and toggles the panel;
            // two taps return the chevron to its starting angle.
            chevron.setOnClickListener {
                chevron.animate()
                    .rotationBy(180f)
                    .setDuration(100)
                    .setInterpolator(LinearInterpolator())
                    .start()
                // Must come before the visibility change so the transition records and animates
                // it.
                TransitionManager.beginDelayedTransition(buttonPanel)
                buttonPanel.visibility =
                    if (buttonPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
    /**
     * Returns the elapsed time in its largest whole unit, truncating. For example, a diff of 90000
     * ms is at least a minute but under an hour, and 90000 / 60000 gives "1 min"; a diff of
     * 7200000 ms gives "2 h". Future or non-positive times give an empty string.
     */
    private fun getTimeAgo(now: Long, time: Long): String {
        // Values below this threshold are treated as seconds and converted to milliseconds
        val time = if (time < 1000000000000L) time * 1000 else time
        if (time > now || time <= 0) return ""
        val diff = now - time
        return if (diff < MINUTE_MILLIS) {
            (diff / SECOND_MILLIS).toString() + " s"
        } else if (diff < 60 * MINUTE_MILLIS) {
            (diff / MINUTE_MILLIS).toString() + " min"
        } else if (diff < 24 * HOUR_MILLIS) {
            (diff / HOUR_MILLIS).toString() + " h"
        } else {
            (diff / DAY_MILLIS).toString() + " days"
        }
    }
    /**
     * A substring test, so any app name containing this app's name also matches.
     */
    private fun ViewNotificationBinding.isNotificationOurs(): Boolean {
        val appName = itemView.resources.getString(R.string.app_name)
        return appNameTime.text.contains(appName)
    }

    /**
     * Converts each given value with the dp extension and sets only those margins; nothing changes
     * when the params are not MarginLayoutParams.
     */
    private fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
        layoutParams<ViewGroup.MarginLayoutParams> {
            left?.dp?.let { leftMargin = it }
            top?.dp?.let { topMargin = it }
            right?.dp?.let { rightMargin = it }
            bottom?.dp?.let { bottomMargin = it }
        }
    }
    /**
     * reified lets the is T check work at run time; other param types skip the block.
     */
    inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
        if (layoutParams is T) block(layoutParams as T)
    }

    fun bind(
        notification: NotificationInfo,
        actionButtonsConfig: NotificationsAdapter.ActionButtonsConfig? = null,
        appIconPath: String? = null,
        font: Font,
        prefs: Prefs
    ) {
        // This check runs before the app-name text is set below, so applyTheme here sees the text
        // from this holder's previous bind.
        if(isIncludedPackage(notification.packageName)){
            binding.applyAlternateTheme()
        }
        else{ applyTheme() }


        notificationInfo = notification
        binding.applyGreyScaleColor(prefs)
        // appNameAndTime is the format string: app name first, elapsed time second.
        binding.appNameTime.text = String.format(
            appNameAndTime,
            notification.appName,
            getTimeAgo(System.currentTimeMillis(),notification.timestamp)
        )
        binding.title.text = notification.title
        binding.body.text = notification.bodyText
        if (notification.smallIconPath != null) {
            Glide.with(itemView).load(notification.smallIconPath).into(binding.appIcon)
        } else {
            // Resource 0 clears the image so a recycled row does not show the previous icon.
            binding.appIcon.setImageResource(0)
        }
        // Checked after the new app-name text is set, so this reflects the current notification.
        // Other rows clear the chevron filter, get the current theme again, and then the black
        // text colors if the package is included.
        if(binding.isNotificationOurs()){
            binding.notificationItem.setBackgroundColor( ThemeManager.currentTheme.itemBackgroundColor)
            binding.appNameTime.setTextColor(ThemeManager.currentTheme.labelColor)
            binding.title.setTextColor(ThemeManager.currentTheme.textColor)
            binding.body.setTextColor(ThemeManager.currentTheme.labelColor)
            binding.chevron.setColorFilter(ThemeManager.currentTheme.textColor)
        } else{
            binding.chevron.clearColorFilter()
            applyTheme()
            if (isIncludedPackage(notification.packageName)) binding.applyAlternateTheme()
        }
        // The first non-null path wins, from an explicit appIconPath down to the small icon.
        val largeIconPath = appIconPath
            ?: notification.largeIconPath
            ?: notification.extraPicture
            ?: notification.smallIconPath
        if (largeIconPath == null) binding.largeIcon.setImageResource(0)
        else Glide.with(itemView).load(largeIconPath).into(binding.largeIcon)
        // Included packages hide the small icon and zero the text's left margin; other rows
        // restore the margin read at construction, undoing a zero left by an earlier bind.
        if(isIncludedPackage(notification.packageName)){
            binding.appIcon.isVisible = false
            binding.appNameTime.margin(left = 0f)
        } else {
            binding.appIcon.isVisible = true
            binding.appNameTime.layoutParams<ViewGroup.MarginLayoutParams> {
                appNameTimeLeftMargin?.let { leftMargin = it }
            }
        }
    binding.configureButtonPanel(actionButtonsConfig)
    // Must follow configureButtonPanel, because it checks the panel visibility set there.
    binding.updateAllTextFont(font = font)
        // Listeners are replaced on each bind; adapterPosition is read when the click happens.
        itemView.setOnClickListener {
            listener(it, notification, adapterPosition,false,true,null)
        }
        itemView.setOnLongClickListener {
            listener(it, notification, adapterPosition, true, false, null)
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * Selected rows get the text color at alpha 20 of 255; unselected rows get the theme's
     * selectableItemBackground resolved from the context.
     */
    fun selectItem(selectState: Boolean) {
        if (selectState) {
            itemView.setBackgroundColor(
                ColorUtils.setAlphaComponent(ThemeManager.currentTheme.textColor, 20)
            )
        } else {
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground, typedValue, true
            )
            itemView.setBackgroundResource(typedValue.resourceId)
        }
    }
    /**
     * Does nothing when selectState is true. Otherwise it sets text colors from a theme chosen by
     * index, based on the current theme name, and then applyTheme repaints the row with the
     * current theme.
     */
    fun selectItem(selectState: Boolean,packageName:String) {
        if (!selectState) {
            if(ThemeManager.currentTheme.name=="white"||ThemeManager.currentTheme.name=="Midnight Blue"||ThemeManager.currentTheme.name=="Linen") {
                val theme = ThemeManager.getAllThemes()[3]
                binding.appNameTime.setTextColor(theme.labelColor)
                binding.title.setTextColor(theme.textColor)
                binding.body.setTextColor(theme.textColor)
            }else {
                val theme = ThemeManager.getAllThemes()[0]
                binding.appNameTime.setTextColor(theme.labelColor)
                binding.title.setTextColor(theme.textColor)
                binding.body.setTextColor(theme.textColor)
            }
            applyTheme()
        }

    }
    /**
     * Int constants; DAY_MILLIS is 86400000, which fits in Int and widens to Long in the
     * comparisons in getTimeAgo.
     */
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS
    /**
     * Action buttons get the font only when the panel is visible at bind time.
     */
    private fun ViewNotificationBinding.updateAllTextFont(font: Font) {
        appNameTime.setFont(font)
        title.setFont(font)
        body.setFont(font)
        if (buttonPanel.isVisible) {
            startActionButton.setFont(font)
            middleActionButton.setFont(font)
            endActionButton.setFont(font)
        }
    }

}
