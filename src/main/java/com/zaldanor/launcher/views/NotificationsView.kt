/*
 * Hosts the notifications page and forwards its taps, swipes and menu choices to the listener the
 * host sets. Every list change passes through show, which stores the list and swaps in a new
 * NotificationsAdapter, so a swipe updates the page before the listener hears of it.
 * listenerEnabled, set by setNotificationListenerEnabled, decides whether later updates reveal the
 * list, and selected keeps the last plainly tapped notification until selectedNotification takes
 * it.
 */
package com.zaldanor.launcher.views

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.ui.LeftSwipeCallback
import app.prefs.AppPreferences
import app.settings.NotificationFilterLevel
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.models.NotificationInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity
import com.zaldanor.launcher.adapters.NotificationsAdapter
import com.zaldanor.launcher.adapters.viewholders.NotificationsListItemViewHolder
import com.zaldanor.launcher.models.ActionButton
import model.Theme

/**
 * The notifications page: the posted notifications in [NotificationsAdapter] rows (tap, long press,
 * a swipe dismisses), the filter mode as its title (tap to change, or open the prioritized apps), clear all, hide page, and the
 * loading, snoozed, empty and "turn on notification access" states.
 */
class NotificationsView(
    context: Context,
    private val appInfoManager: AppInfoManager,
    private val getFonts: GetFonts,
    private val prefs: AppPreferences,
) : FrameLayout(context) {

    /**
     * Answers a tap on one of an internal notification's action buttons; true asks the view to
     * cancel the notification.
     */
    interface ActionButtonClickListener {
        fun onActionButtonClicked(notificationInfo: NotificationInfo, actionButton: ActionButton.Type): Boolean
    }

    /**
     * The host's callbacks; calls go through the nullable listener, so actions taken before it is
     * set are lost.
     */
    interface Listener {
        fun onClearAllClicked()
        fun onHideNotificationsPage()
        fun onNotificationsCountChanged(first: Int, second: Int)
        fun onNotificationsSettingsOpened()
        fun onFilterModeChanged(mode: NotificationFilterLevel)
        fun onNotificationClicked(notificationInfo: NotificationInfo, internalNotification: ActionButton?)
        fun onEnableNotificationsClicked()
        fun onNotificationDismissed(notificationInfo: NotificationInfo)
        fun onNotificationLongClicked(notificationInfo: NotificationInfo)
        fun onNotificationsExpanded()
        fun onNotificationsCollapsed()
    }

    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_notifications_page, this, true)
    }

    /**
     * These initializers need the layout inflated by the init block above; Kotlin runs
     * initializers and init blocks in source order, so moving them up would make these lookups
     * fail.
     */
    val notificationsList: RecyclerView = findViewById(R.id.notificationsPageList)
    private val filterMode: TextView = findViewById(R.id.notificationsFilterMode)
    private val status: TextView = findViewById(R.id.notificationsStatus)
    private val enable: TextView = findViewById(R.id.notificationsEnable)
    private var notifications: List<NotificationInfo> = emptyList()
    private var selected: NotificationInfo? = null
    private var filterMenu: PopupMenu? = null
    private var listenerEnabled = false

    init {
        notificationsList.layoutManager = LinearLayoutManager(context)
        findViewById<View>(R.id.notificationsClearAll).setOnClickListener { listener?.onClearAllClicked() }
        findViewById<View>(R.id.notificationsHidePage).setOnClickListener { listener?.onHideNotificationsPage() }
        enable.setOnClickListener { listener?.onEnableNotificationsClicked() }
        filterMode.setOnClickListener { showFilterMenu() }
        // A swipe first rebuilds the page without that notification, removing only the first equal
        // entry, and then tells the listener; the cast assumes every row holder is a
        // NotificationsListItemViewHolder.
        ItemTouchHelper(object : LeftSwipeCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val info = (viewHolder as NotificationsListItemViewHolder).notificationInfo
                updateNotifications(notifications - info)
                listener?.onNotificationDismissed(info)
            }
        }).attachToRecyclerView(notificationsList)
    }

    private fun showFilterMenu() {
        val modes = NotificationFilterLevel.values()
        // Each tap builds a fresh menu and keeps it so collapseExpanded can dismiss it.
        filterMenu = PopupMenu(context, filterMode).apply {
            // Mode items use their index in values() as id, and the prioritized-apps entry takes
            // id modes.size, one past the last, so with three modes ids 0 to 2 pick a mode and 3
            // opens the screen.
            modes.forEachIndexed { index, mode -> menu.add(0, index, index, label(mode)) }
            menu.add(0, modes.size, modes.size, R.string.manage_table_priority_title)
            setOnMenuItemClickListener { item ->
                if (item.itemId == modes.size) {
                    context.startActivity(Intent(context, NotificationsPrioritizedActivity::class.java))
                    return@setOnMenuItemClickListener true
                }
                applyFilterMode(modes[item.itemId])
                listener?.onFilterModeChanged(modes[item.itemId])
                true
            }
            show()
        }
    }

    private fun label(mode: NotificationFilterLevel) = context.getString(
        when (mode) {
            NotificationFilterLevel.NORMAL -> R.string.notifications_page_filter_normal
            NotificationFilterLevel.PARTY -> R.string.notifications_page_filter_party
            NotificationFilterLevel.QUIET -> R.string.notifications_page_filter_quiet
        }
    )

    fun applyFilterMode(mode: NotificationFilterLevel) {
        filterMode.text = label(mode)
    }

    fun applyTheme(theme: Theme) {
        filterMode.setTextColor(theme.textColor)
        status.setTextColor(theme.labelColor)
        enable.setTextColor(theme.textColor)
        findViewById<TextView>(R.id.notificationsClearAll).setTextColor(theme.labelColor)
        findViewById<TextView>(R.id.notificationsHidePage).setTextColor(theme.labelColor)
        // Rebinds the existing rows so they redraw; with no adapter set yet, nothing happens.
        notificationsList.adapter?.notifyDataSetChanged()
    }

    /**
     * Without notification access only the "turn on" prompt shows.
     */
    fun setNotificationListenerEnabled(enabled: Boolean) {
        listenerEnabled = enabled
        enable.visibility = if (enabled) GONE else VISIBLE
        notificationsList.visibility = if (enabled) VISIBLE else GONE
        // Turning access on leaves the status as it was; the next show call decides it.
        if (!enabled) status.visibility = GONE
    }

    fun showLoading() = showStatus(R.string.notifications_page_loading)

    fun showSnoozed() {
        showStatus(R.string.notifications_page_snoozed)
        // Hidden after the status shows; a later show call brings the list back when access is on.
        notificationsList.visibility = GONE
    }

    private fun showStatus(text: Int) {
        status.setText(text)
        status.visibility = VISIBLE
    }

    /**
     * Shows the list, then calls [onEmpty] when it holds nothing, else [onShown].
     */
    fun setNotifications(
        prefs: AppPreferences,
        notifications: List<NotificationInfo>,
        onEmpty: () -> Unit,
        onShown: () -> Unit
    ) {
        show(prefs, notifications)
        // The callbacks run after the new adapter is in place.
        if (notifications.isEmpty()) onEmpty() else onShown()
    }

    /**
     * Uses the prefs given to the constructor, where setNotifications takes them from the caller.
     */
    fun updateNotifications(notifications: List<NotificationInfo>) = show(prefs, notifications)

    private fun show(prefs: AppPreferences, notifications: List<NotificationInfo>) {
        this.notifications = notifications
        // Every update installs a new adapter rather than changing rows in place. Taps on an
        // action button win over a long press, and only a plain tap records selected.
        notificationsList.adapter = NotificationsAdapter(appInfoManager, notifications, getFonts, prefs) { _, info, _, longClick, _, actionButton ->
            when {
                actionButton != null -> listener?.onNotificationClicked(info, actionButton)
                longClick -> listener?.onNotificationLongClicked(info)
                else -> {
                    selected = info
                    listener?.onNotificationClicked(info, null)
                }
            }
        }
        // Without access the list stays hidden, as setNotificationListenerEnabled left it.
        if (listenerEnabled) notificationsList.visibility = VISIBLE
        // Resetting the text overwrites any loading or snoozed message, and the status then shows
        // only for an empty list.
        status.setText(R.string.notifications_page_empty)
        status.visibility = if (notifications.isEmpty()) VISIBLE else GONE
    }

    /**
     * The notification last opened from the page, once; leaving the page dismisses it.
     */
    fun selectedNotification(): NotificationInfo? = selected.also { selected = null }

    /**
     * Clears the page locally only; the listener is not told, and the empty message shows.
     */
    fun clearAll() = updateNotifications(emptyList())

    fun collapseExpanded() {
        filterMenu?.dismiss()
    }

    /**
     * Counts the list last shown, so local swipe removals are already subtracted.
     */
    fun visibleCount(): Int = notifications.size
}
