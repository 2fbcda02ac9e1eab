/*
 * Shows a themed drop-down list of notification filter levels, followed by a link to the
 * prioritized-notifications screen. Each call to show rebuilds the rows, with currentMode first
 * and in bold, then a separator and the prioritized entry. Tapping a level stores it in
 * currentMode, passes it to the caller's callback and hides the view. Tapping the last entry
 * starts NotificationsPrioritizedActivity and hides. hide and show both branch on whether the view
 * has a parent, and when it does they switch the parent's visibility along with the view's own.
 */
package com.zaldanor.launcher.views.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.billing.ui.SeparatorView
import app.dimension.DimensionUtils
import app.remote.ThemeManager
import app.settings.NotificationFilterLevel
import app.util.getLayoutInflater
import app.util3.getStringFromRes
import app.util3.setMarginsDefaults
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity

class NotificationsDropDownFilterView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Moved to the top of the list and bolded by show, and overwritten by onModeSelected whenever
     * a level is tapped.
     */
    var currentMode: NotificationFilterLevel = NotificationFilterLevel.NORMAL

    init {
        // Starts hidden, so nothing appears until show is called.
        isVisible = false
    }

    fun applyTheme() {
        ThemeManager.currentTheme

        setBackgroundColor(Color.parseColor("#DDDDDD"))
    }

    private fun addOption(text: String, onClick: View.OnClickListener): TextView {

        // Inflated with attachToRoot false so the result can be cast to TextView and added by
        // hand; the cast throws if the layout's root is not a TextView.
        val view = getLayoutInflater(this).inflate(R.layout.layout_popup_modal_option, this, false)
        with(view as TextView) {
            this.text = text
            setOnClickListener(onClick)
            addView(this)
            return this
        }
    }

    private fun getModeLabel(mode: NotificationFilterLevel): String {

        // The when is exhaustive over the enum, so a new filter level will not compile until it
        // gets a label here.
        return when (mode) {
            NotificationFilterLevel.NORMAL -> getStringFromRes(R.string.notifications_only_mode)
            NotificationFilterLevel.PARTY -> getStringFromRes(R.string.show_all_notifications)
            NotificationFilterLevel.QUIET -> getStringFromRes(R.string.quiet_mode_description)
        }
    }

    fun hide(animated: Boolean = true) {

        // When attached, the parent is hidden as well, and the transition started just before
        // animates that change.
        if (parent != null) {
            if (animated) {
                TransitionManager.beginDelayedTransition(parent as ViewGroup)
            }
            (parent as ViewGroup).visibility = GONE
            visibility = GONE
        } else {
            if (animated) {
                // With no parent to transition, the view fades instead; resetVisibility puts alpha
                // back to 1 after GONE so the next show starts opaque.
                animate().alpha(0f).withEndAction {
                    resetVisibility()
                }
            } else {
                visibility = GONE
            }
        }
    }

    private fun resetVisibility() {

        visibility = GONE
        alpha = 1f
    }

    fun show(animated: Boolean = true, onSelected: (NotificationFilterLevel) -> Unit = {}) {

        applyTheme()

        alpha = if (animated) {
            animate().alpha(1f)
            0f
        } else {
            1f
        }

        // When attached, alpha is forced back to 1 and the parent is made visible again, undoing
        // what hide did to it.
        if (parent != null) {
            alpha = 1f
            (parent as ViewGroup).visibility = VISIBLE
        }
        visibility = VISIBLE

        // Clears the rows from the previous show so that repeated calls do not stack duplicates.
        removeAllViews()

        val options = mutableListOf(
            NotificationFilterLevel.NORMAL,
            NotificationFilterLevel.PARTY,
            NotificationFilterLevel.QUIET
        )

        // Example: with currentMode QUIET the list becomes QUIET, NORMAL, PARTY, and removing
        // before inserting keeps each level once.
        options.remove(currentMode)

        options.add(0, currentMode)

        options.forEach { mode ->
            val option = addOption(getModeLabel(mode)) {
                onModeSelected(mode, onSelected, it)
            }
            if (mode == currentMode) {
                // Bold the currently selected option
                option.setTypeface(null, android.graphics.Typeface.BOLD)
            }
        }

        // --- Separator ---
        val sep = SeparatorView(getContext())
        sep.setMarginsDefaults(start = DimensionUtils.dp(20), end = DimensionUtils.dp(20))
        addView(sep)

        // --- Notifications Prioritized ---
        addOption(
            getStringFromRes(R.string.manage_table_priority_title)
        ) {
            onPrioritizedClicked(it)
        }
    }

    private fun onModeSelected(mode: NotificationFilterLevel, onSelected: (NotificationFilterLevel) -> Unit, it: View) {
        currentMode = mode
        onSelected(mode)
        hide()
    }

    private fun onPrioritizedClicked(it: View) {

        context.startActivity(Intent(context, NotificationsPrioritizedActivity::class.java))
        hide()
    }
}
