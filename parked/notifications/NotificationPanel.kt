/*
 * Shows the user's notifications in a RecyclerView inside a FrameLayout, together with a
 * filter-mode drop-down, a first-run tooltip, a dismissible banner, a one-time app-selection flow
 * and two indefinite snackbars. The host pushes data in through setNotifications and
 * setNotificationListenerEnabled, and both end in refreshState, which recomputes visibility from
 * the listener state, the persisted preference flags and the adapter's rows. User actions go back
 * to the host only through the Listener: taps, action buttons, swipes, mode picks and banner or
 * selection events. The adapter's data list is shared and mutated both by setNotifications and by
 * swipe-to-dismiss. pendingNotification is filled by a delayed tap callback and read once through
 * consumePendingNotification. setListener must be called before interaction, because every
 * callback is dropped while the listener is null.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NotificationInfoAdapter
import app.appinfo2.AppInfoManager
import app.backup.FontManager
import app.billing.ui.LeftSwipeCallback
import app.di.openNotificationListenerSettings
import app.filter.isAppLocked
import app.listitem.NotificationViewHolder
import app.locale.LanguageProvider
import app.logging.Logger
import app.model.ButtonAction
import app.model.Theme
import app.notification.NotificationInfo
import app.prefs.AppPreferences
import app.remote.ThemeManager
import app.settings.NotificationFilterLevel
import app.ui.binding.NotificationPanelBinding
import app.util.ServiceChecker
import app.util.layoutInflater
import app.util3.isLowRamDevice
import app.util3.makeSnackbar
import app.util3.setActionWithDismiss
import app.util3.setMultiLine
import app.util3.setTextColorOrCurrent
import app.util3.showToast
import com.garberia.launcher.common.widgets.OverScrollLinearLayoutManager
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * appInfoManager and getFonts are only handed to the adapter, while prefs holds the persisted
 * one-time flags that decide which onboarding elements appear.
 */
class NotificationPanel(
    context: Context,
    val appInfoManager: AppInfoManager,
    getFonts: FontManager,
    private val prefs: AppPreferences

) : FrameLayout(context) {

    /**
     * Every call goes through listener?., so events raised while no listener is set are lost
     * rather than queued.
     */
    interface Listener {
        fun onNotificationOpened(notification: NotificationInfo)
        fun onNotificationDismissed(notification: NotificationInfo)
        /**
         * The adapter's plain-tap path calls this with action left null, while the action-button
         * path passes the action and then also calls onNotificationDismissed.
         */
        fun onNotificationAction(
            notification: NotificationInfo,
            action: ButtonAction? = null
        )

        fun onOpenSettings()
        fun onFilterRequested()

        /**
         * Called once, when app selection finishes, with the selected total first and the number
         * of apps offered second.
         */
        fun onSelectionChanged(selectedCount: Int, totalApps: Int)
        fun onDoNotDisturbEnabled()
        fun onBannerDismissed()
        fun onClearAllRequested()
        fun onModeSelected(mode: NotificationFilterLevel)
        fun onRetryRequested()


    }

    /**
     * Being a fun interface lets a lambda implement it, and type may be null.
     */
    fun interface NotificationPredicate {
        fun matches(notification: NotificationInfo, type: ButtonAction.ButtonType?): Boolean
    }

    /**
     * attachToParent is true, so the inflated views become children of this FrameLayout. It is
     * declared before init, so it already exists when the init block wires the views.
     */
    private val binding = NotificationPanelBinding.inflate(
        this.layoutInflater,
        this,
        true
    )

    /**
     * If the service lookup returns null, the cast throws while the view is being constructed.
     */
    private val notificationManager =
        ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
    /**
     * True only on API 29 or lower when the device also reports low RAM. refreshState reads it to
     * decide on the low-RAM snackbar.
     */
    private val lowRam = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && isLowRamDevice(context))

    private var listener: Listener? = null
    /**
     * Replaced in applyTheme. updateClearAllState and the tooltip's dismissal lambda read
     * whichever theme is current when they run.
     */
    private var theme = ThemeManager.currentTheme

    /**
     * Changed only through setNotificationListenerEnabled. It gates opening the drop-down and
     * chooses the list branch or the permission branch in refreshState.
     */
    private var notificationListenerEnabled = false

    /**
     * Kept so that each new mode toast cancels the previous one instead of stacking.
     */
    private var toast: Toast? = null
    /**
     * A count supplied by the host and used only in the NORMAL mode toast text. It is separate
     * from getNotificationCount, which counts adapter rows.
     */
    private var notificationCount: Int = 0

    private var pendingNotification: NotificationInfo? = null

    /**
     * The adapter reports each row event. Example: clicked=true gives only onNotificationOpened.
     * clicked=false with an action gives onNotificationAction(info, action) and then
     * onNotificationDismissed(info). clicked=false with no action waits 300 ms, stores the row as
     * pending if highlight is set, and then calls onNotificationAction(info) with a null action.
     */
    private val adapter: NotificationInfoAdapter = NotificationInfoAdapter(
        appInfoManager = appInfoManager,
        getFonts = getFonts,
        prefs = prefs,
    ) { _, info, _, clicked, highlight, action ->
        if (clicked) {
            listener?.onNotificationOpened(info)
        } else {
            if (action != null) {
                listener?.onNotificationAction(info, action)
                listener?.onNotificationDismissed(info)
            } else {
                // The delay is posted on this view, and the listener is read only when it fires,
                // so a listener cleared on detach in the meantime receives nothing.
                postDelayed({
                    if (highlight) {
                        storePendingNotification(info)
                    }
                    listener?.onNotificationAction(info)
                }, 300)
            }
        }
    }

    /**
     * An indefinite snackbar whose action goes to onLowRamActionClicked. It is shown by
     * hideSnackbarTask after the 5-second timer, dismissed by cancelHideTimer, and recoloured in
     * applyTheme.
     */
    private val snackbar = makeSnackbar(
        view = this,
        messageResId = R.string.no_perfect_snack_bar_message,
        duration = Snackbar.LENGTH_INDEFINITE
    ).setAction(R.string.no_perfect_snack_bar_action_text, ::onLowRamActionClicked)

    /**
     * Built in init with a retry action. refreshState shows or dismisses it according to lowRam or
     * the debug preference.
     */
    private var lowRamSnackbar: Snackbar? = null

    /**
     * Asks the host to clear everything and then opens the notification listener settings, passing
     * a fallback lambda that shows a toast.
     */
    private fun onLowRamActionClicked(view: View) {
        listener?.onClearAllRequested()

        openNotificationListenerSettings(context) {
            showToast(context, R.string.notification_service_activity_not_found)
        }
    }

    /**
     * Loaded from resources in init. applyMode copies one of these into the title, so a host can
     * replace them before a mode change.
     */
    var labelOn: String
    var labelOff: String
    var labelDoNotDisturb: String

    /**
     * Starts at NORMAL. Because applyMode returns early on an equal mode, picking NORMAL first
     * updates neither the title nor the drop-down.
     */
    var currentMode = NotificationFilterLevel.NORMAL

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel exactly what
     * scheduleHideTimer posted. dismissScheduled tracks whether it is pending.
     */
    private val hideRunnable = Runnable { hideSnackbarTask() }
    private var dismissScheduled = false


    init {
        labelOn = context.getString(R.string.on)
        labelOff = context.getString(R.string.off)
        labelDoNotDisturb = context.getString(R.string.doNotDisturb)

        lowRamSnackbar = makeSnackbar(
            view = this,
            messageResId = R.string.notification_listener_background_timeout_fail,
            duration = Snackbar.LENGTH_INDEFINITE
        )

        // The !! cannot fail here, because the property was assigned on the line before.
        setMultiLine(lowRamSnackbar!!)


        // Tapping the retry button reports onRetryRequested to the host.
        lowRamSnackbar?.setActionWithDismiss(
            context.getString(R.string.connect_view_state2_button)
        ) { view ->
            listener?.onRetryRequested()
        }


        binding.notificationsList.layoutManager = OverScrollLinearLayoutManager(context)
        binding.notificationsList.adapter = adapter
        binding.notificationsList.adapter?.notifyDataSetChanged()
        // This also runs at the end of applyTheme, so CJK sizes are applied again after a retheme.
        applyCjkTextSize()


        // Attaching the helper makes each list row swipeable, with the gesture handled by
        // SwipeDismissCallback.
        val swipeCallback = SwipeDismissCallback(context)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.notificationsList)

        // The clear-all button goes through onSettingsClicked, which calls
        // Listener.onOpenSettings.
        binding.clearAllButton.setOnClickListener(::onSettingsClicked)
        binding.title.setOnClickListener(::onFilterClicked)
        binding.searchButton.setOnClickListener(::onSearchClicked)

        binding.dropDownOverlay.setOnClickListener(::onFilterDismissClicked)
    }

    /**
     * An inner class, so it can reach adapter, prefs, listener and refreshState of the enclosing
     * panel.
     */
    private inner class SwipeDismissCallback(
        context: Context
    ) : LeftSwipeCallback(context) {

        /**
         * Remembers the swiped holder, because when the gesture ends ItemTouchHelper passes a null
         * holder and the highlight must still be undone.
         */
        private var selectedHolder: NotificationViewHolder? = null

        /**
         * ItemTouchHelper calls this with the holder and ACTION_STATE_SWIPE when a swipe starts,
         * and with other states when it ends.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            val holder = viewHolder as? NotificationViewHolder
            val info = holder?.notificationInfo

            if (holder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                selectedHolder = holder

                // For a launcher-package row, the package is stored in prefs.swipePackage so the
                // end branch knows to undo a package text colour rather than the plain highlight.
                if (info != null && isLauncherPackage(info.packageName)) {
                    prefs.swipePackage = info.packageName
                    holder.applyTextColorForPackage(true, info.packageName)
                } else {
                    holder.applyHighlight(true)
                }

            } else {
                // When the gesture ends, the styling chosen at its start is reversed, and then
                // both the holder and the stored package are reset.
                if (prefs.swipePackage == "" || !isLauncherPackage(prefs.swipePackage)) {
                    selectedHolder?.applyHighlight(false)
                } else {
                    selectedHolder?.applyTextColorForPackage(false, prefs.swipePackage)
                }

                selectedHolder = null
                prefs.swipePackage = ""
            }
        }

        /**
         * Before dismissing, the pending notification is cleared, so a swiped row cannot be
         * consumed later.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val holder = viewHolder as? NotificationViewHolder ?: return
            val info = holder.notificationInfo

            clearPendingNotification()

            val data = adapter.data
            // Rows are found by id, not by adapter position. Example: ids [a, b, c] with b swiped
            // gives index 1, leaving [a, c] and notifying removal at 1.
            val index = data.indexOfFirst { it.id == info.id }

            if (index != -1) {
                data.removeAt(index)
                adapter.notifyItemRemoved(index)
                // refreshState runs so that removing the last row switches to the empty text.
                refreshState()
            }

            // The host is told even when no row with that id was found in the data.
            listener?.onNotificationDismissed(info)
        }
    }

    companion object {
        /**
         * Exact match against four fixed package names, with the list rebuilt on each call.
         */
        fun isLauncherPackage(packageName: String): Boolean {
            return listOf(
                "com.elrenex.launcher",
                "com.elrenex.launcher.dev",
                "com.elrenex.launcher.validation",
                "com.elrenex.launcher.staging"
            ).contains(packageName)
        }
    }

    /**
     * Cancels the delayed snackbar, resets the scheduled flag and dismisses the snackbar if it is
     * showing. refreshState calls it on the enabled path and on the empty-permission path.
     */
    private fun cancelHideTimer() {
        removeCallbacks(hideRunnable)
        dismissScheduled = false
        snackbar.dismiss()
    }

    /**
     * Replaces the stored notification only when the id differs, so repeat calls for the same id
     * keep the first stored object.
     */
    private fun storePendingNotification(notificationInfo: NotificationInfo) {
        if (pendingNotification?.id != notificationInfo.id) {
            pendingNotification = notificationInfo
        }
    }

    fun resetSelection() {
        binding.appSelection.reset()
    }

    /**
     * Stores the theme for later recolouring and re-tints the header views. notifyDataSetChanged
     * makes the rows rebind.
     */
    fun applyTheme(theme: Theme) {
        this.theme = theme
        binding.title.setTextColor(theme.textColor())
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, theme.arrowIcon(), 0)
        binding.title.setTextColorOrCurrent(theme.textColor())
        binding.clearAllButton.setTextColor(theme.textColor())
        adapter.notifyDataSetChanged()

        binding.emptyText.setTextColor(theme.textColor())
        binding.headerLabel.setTextColor(theme.textColor())
        binding.searchButton.setBackgroundColor(theme.backgroundColor())
        binding.infoLabel.setTextColor(theme.secondaryTextColor())

        binding.hintLabel.setTextColor(theme.hintTextColor())
        // Alpha 128 out of 255 draws the divider at about half the opacity of the secondary text
        // colour.
        binding.divider.setBackgroundColor(ColorUtils.setAlphaComponent(theme.secondaryTextColor(), 128))

        snackbar.setTextColor(theme.secondaryTextColor())
        snackbar.setActionTextColor(theme.secondaryTextColor())

        snackbar.setBackgroundTint(theme.backgroundColor())

        val int = ContextCompat.getDrawable(context, R.drawable.icon_info)?.mutate()
        val arrow = ContextCompat.getDrawable(context, R.drawable.shape_arrow)?.mutate()

        int?.setTint(ColorUtils.setAlphaComponent(theme.textColor(), 100))
        arrow?.setTint(theme.textColor())


        binding.perfectFilteringBanner.message.setTextColor(theme.textColor())
        binding.clearAllTooltip.refresh()

        applyCjkTextSize()
    }

    /**
     * Public entry for the host as well as the end of showModeToast. It closes the drop-down
     * overlay before applying the mode.
     */
    fun onModeChanged(mode: NotificationFilterLevel) {
        binding.dropDownOverlay.setVisibility(View.GONE)
        applyMode(mode)
    }

    /**
     * Runs in this order: the toast, then Listener.onModeSelected, then onModeChanged. Example:
     * NORMAL with notificationCount 5 formats enabled_toast with 5, and with 0 it uses
     * filter_3_on_toast.
     */
    private fun showModeToast(mode: NotificationFilterLevel) {

        val text = when (mode) {

            NotificationFilterLevel.NORMAL -> {
                if (notificationCount > 0) {
                    context.getString(R.string.enabled_toast, notificationCount)
                } else {
                    context.getString(R.string.filter_3_on_toast)
                }
            }

            NotificationFilterLevel.QUIET -> context.getString(R.string.filter_3_dnd_toast)
            NotificationFilterLevel.PARTY -> context.getString(R.string.filter_3_party_toast)
        }

        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        toast?.show()


        listener?.onModeSelected(mode)
        onModeChanged(mode)

    }

    private fun applyMode(mode: NotificationFilterLevel) {
        // Returning on an unchanged mode also skips the drop-down and title updates.
        if (mode == currentMode) return

        binding.dropDownFilter.setCurrentMode(mode)

        currentMode = mode


        // PARTY shows labelOff and QUIET shows labelDoNotDisturb.
        binding.title.text = when (mode) {
            NotificationFilterLevel.NORMAL -> labelOn
            NotificationFilterLevel.QUIET -> labelDoNotDisturb
            NotificationFilterLevel.PARTY -> labelOff
        }

    }


    /**
     * Fades the banner to transparent and hides it when the fade ends. The listener is told at
     * once, before the animation finishes.
     */
    private fun onBannerDismissClicked(view: View) {
        binding.perfectFilteringBanner.getRoot().animate()
            .alpha(0f)
            .withEndAction { hideBanner() }

        listener?.onBannerDismissed()
    }

    private fun hideBanner() {
        // Persisting this flag makes later refreshState calls keep the banner gone.
        prefs.filterNotificationNoPerfect = true
        binding.perfectFilteringBanner.getRoot().visibility = GONE
    }

    private fun onSettingsClicked(view: View) {
        listener?.onOpenSettings()
    }

    /**
     * Does nothing while the listener is disabled, and otherwise toggles the drop-down. Before
     * opening, it records whether the list has rows, and a mode picked in the drop-down goes to
     * showModeToast.
     */
    private fun onFilterClicked(view: View) {
        if (notificationListenerEnabled) {
            if (binding.dropDownFilter.visibility == View.VISIBLE) {
                binding.dropDownFilter.hide()
            } else {
                prefs.filterNotificationModeShowed = adapter.data.isNotEmpty()

                binding.dropDownFilter.show { mode ->
                    showModeToast(mode)
                }
            }
        }
    }

    private fun onSearchClicked(view: View) {
        listener?.onFilterRequested()
    }

    private fun onFilterDismissClicked(view: View) {
        binding.dropDownFilter.hide()

    }


    /**
     * When isShowing is true, it shows the overlay and tooltip, dims the title and button to the
     * secondary colour, hides the clear-all button and shows the pointer. The tooltip's dismissal
     * lambda persists the seen flag and restores normal colours and visibility.
     */
    private fun updateClearAllState(isShowing: Boolean) {
        if (isShowing) {
            val title = context.getString(R.string.clear_all_description_label)
            val message = context.getString(R.string.clear_all_description)
            val label = context.getString(R.string.clear_all_cta)

            binding.clearAllOverlay.visibility = VISIBLE

            binding.clearAllTooltip.show(
                title = title,
                description = message,
                buttonText = label,
                isWindowMode = false
            ) {
                prefs.filterNotificationFirstModal = true
                binding.clearAllOverlay.visibility = GONE
                binding.clearAllButton.visibility = VISIBLE

                binding.title.setTextColor(theme.textColor())
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, theme.arrowIcon(), 0)
                binding.title.setTextColorOrCurrent(theme.textColor())
                binding.clearAllButton.setTextColor(theme.textColor())

                binding.clearAllPointer.visibility = GONE
            }

            binding.title.setTextColor(theme.secondaryTextColor())
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, theme.arrowIcon(), 0)
            binding.title.setTextColorOrCurrent(theme.textColor())
            binding.clearAllButton.setTextColor(theme.secondaryTextColor())

            binding.clearAllButton.visibility = GONE

            binding.clearAllPointer.visibility = VISIBLE

            // For any language other than "en", the tooltip height is set from a dimension
            // resource by mutating its existing layout params.
            if (LanguageProvider.currentLanguage() != "en") {
                val params = binding.clearAllTooltip.layoutParams
                params.height = resources.getDimension(R.dimen.button_detail_height).toInt()
            }

            // bringToFront keeps the tooltip drawn above its siblings inside the panel.
            binding.clearAllTooltip.bringToFront()
            binding.clearAllTooltip.refresh()
        } else {
            binding.title.setTextColor(theme.textColor())
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, theme.arrowIcon(), 0)
            binding.title.setTextColorOrCurrent(theme.textColor())
            binding.clearAllButton.setTextColor(theme.textColor())

            binding.clearAllTooltip.hide(false)
            binding.clearAllPointer.visibility = GONE
        }

        // Runs after either branch, so the tooltip's own visibility stays in step with the state
        // just applied.
        binding.clearAllTooltip.updateVisibility()
    }


    private fun applyCjkTextSize() {
        // isO3Language returns a three-letter ISO 639-2 code. Only "jpn" and "kor" set 18sp on
        // five views, and other languages leave the sizes as they are.
        val lang = Locale.getDefault().isO3Language
        if (lang == "jpn" || lang == "kor") {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.perfectFilteringBanner.message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.perfectFilteringBanner.dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        }
    }

    /**
     * Themes only the app selection view, and it uses ThemeManager.currentTheme rather than the
     * theme stored by applyTheme.
     */
    fun applyDefaultTheme() {
        binding.appSelection.applyTheme(ThemeManager.currentTheme)

    }

    fun clearPendingNotification() {
        pendingNotification = null
    }

    /**
     * Returns the stored notification and clears it, so a second call returns null until another
     * delayed tap stores one.
     */
    fun consumePendingNotification(): NotificationInfo? {
        val value = pendingNotification
        pendingNotification = null
        return value
    }

    /**
     * Counts adapter rows, not the host-supplied notificationCount.
     */
    fun getNotificationCount(): Int {
        return adapter.data.size
    }

    fun setNotificationCount(count: Int) {
        notificationCount = count
    }


    /**
     * Replaces the adapter's list contents in place, rebinds every row and then recomputes the
     * panel state.
     */
    fun setNotifications(notifications: List<NotificationInfo>) {
        adapter.data.clear()
        adapter.data.addAll(notifications)
        adapter.notifyDataSetChanged()

        refreshState()
    }

    /** Updates list, empty state, banner and snackbar visibility from the listener state and preferences. */
    fun refreshState() {
        // The preferences are read once here, so flags written later in this method do not change
        // this pass.
        val hasSeenAppSelection = prefs.filterNotificationFirstEmpty
        val hasSeenTeach = prefs.filterNotificationFirstModal
        val hasDismissedPerfectFiltering = prefs.filterNotificationNoPerfect
        val setupComplete = prefs.filterNotificationSetupComplete
        val isEmpty = adapter.data.isEmpty()

        // Asks the system whether the listener service is enabled. This is independent of the
        // notificationListenerEnabled field set by the host.
        val isListenerBound = ServiceChecker.isServiceEnabled(
            notificationManager,
            context,
            BeforeNotificationListenerService::class.java
        )


        // The enabled path hides the permission prompt, cancels any delayed snackbar, and then
        // switches between the empty text and the list.
        if (notificationListenerEnabled) {
            if (!isListenerBound)
                Logger.log("NOTIFICATION SERVICE RUNNING WITHOUT PERMISSION")

            binding.permissionLayout.visibility = GONE

            cancelHideTimer()

            if (isEmpty) {
                binding.clearAllButton.visibility = GONE
                binding.emptyText.visibility = VISIBLE
                binding.notificationsList.visibility = GONE

                // With an empty list, the first-empty flag is set only once setup is complete.
                // With rows present, it is set regardless of setup.
                if (!hasSeenAppSelection && setupComplete) {
                    prefs.filterNotificationFirstEmpty = true
                }
            } else {
                binding.clearAllButton.visibility = VISIBLE
                binding.emptyText.visibility = GONE
                binding.notificationsList.visibility = VISIBLE


                if (!hasSeenAppSelection) {
                    prefs.filterNotificationFirstEmpty = true
                }
            }

        } else {
            // When disabled, there are two cases: if the system reports the service bound, the
            // snackbar is scheduled for 5 seconds later. If the list has no rows, the permission
            // prompt is shown instead. If neither holds, the visibility stays as it was.
            if (isListenerBound && !notificationListenerEnabled) {

                scheduleHideTimer()

            } else if (binding.notificationsList.adapter?.itemCount == 0) {

                cancelHideTimer()

                binding.clearAllButton.visibility = GONE
                binding.notificationsList.visibility = GONE
                binding.emptyText.visibility = GONE

                binding.permissionLayout.visibility = VISIBLE

            }
        }

        // All four conditions must hold. Example: tooltip not yet seen, listener enabled, 3 rows
        // and setup complete shows it, and any one false hides it.
        updateClearAllState(
            isShowing = !hasSeenTeach
                    && notificationListenerEnabled
                    && !isEmpty
                    && setupComplete
        )

        // The dismiss click listener is bound again on each pass while the banner stays visible.
        if (!hasDismissedPerfectFiltering) {
            binding.perfectFilteringBanner.getRoot().setVisibility(VISIBLE)
            binding.perfectFilteringBanner.dismissButton.setOnClickListener(::onBannerDismissClicked)
        } else {
            binding.perfectFilteringBanner.getRoot().setVisibility(GONE)
        }


        // The debug preference forces the low-RAM snackbar even on devices where lowRam is false.
        val showLowRam = lowRam || prefs.debugForceLowRamSnackbar

        lowRamSnackbar?.let { snackbar ->
            if (showLowRam) {
                snackbar.show()
            } else {
                snackbar.dismiss()
            }
        }

        binding.clearAllTooltip.updateVisibility()
    }

    private fun scheduleHideTimer() {
        // The guard stops a second post while one is pending or while the snackbar is already
        // shown. The snackbar then appears 5000 ms later.
        if (!snackbar.isShown && !dismissScheduled) {
            dismissScheduled = true
            postDelayed(hideRunnable, 5_000L)
        }
    }

    /**
     * Clears the pending flag before showing, so scheduleHideTimer can post again later.
     */
    private fun hideSnackbarTask() {
        dismissScheduled = false
        snackbar.show()
    }


    /**
     * Uses the prefs parameter, which shadows the field. Once onboarding is recorded, it only
     * resets the selection view and returns.
     */
    fun showAppSelection(
        prefs: AppPreferences,
        apps: List<AppInfo>,
        onItemClicked: (AppInfo, Boolean) -> Unit,
        onFinish: (List<AppInfo>) -> Unit
    ) {

        if (prefs.filterNotificationOnboarding) {
            binding.appSelection.reset()
            return
        }

        val lockedApps = apps
            .filter { !prefs.allowHiddenAppNotifications && it.hidden || isAppLocked(prefs, it) }


        binding.appSelection.setLockedApps(lockedApps)

        // The candidates exclude filtered apps and whatever the selection view now reports as
        // locked, and are sorted oldest install first.
        val ren = apps
            .filter { !it.filter && it !in binding.appSelection.getLockedApps() }
            .sortedBy { it.installDate }


        val title = context.getString(R.string.notification_filter_first_edition_title)
        val subTitle = context.getString(R.string.notification_filter_first_edition_button_subtitle)

        binding.appSelection.setup(
            ren, apps,
            context.getString(R.string.app_selection_filter_title),
            context.getString(R.string.app_selection_filter_subtitle),
            "%d", onItemClicked
        ) {
            // The onboarding flag is written before onFinish, so a repeat call returns early even
            // if onFinish throws.
            prefs.filterNotificationOnboarding = true
            onFinish(it)
            // The arguments are passed as the selected total and then apps.size, matching the
            // interface's parameter order of selectedCount and then totalApps.
            listener?.onSelectionChanged(binding.appSelection.getTotalSelected(), apps.size)
        }


        // The pushdown is passed true only until its flag is persisted. Its callback persists the
        // flag and reports onDoNotDisturbEnabled.
        binding.appSelection.showPushdown(!prefs.filterNotificationFirstEditionPushdown, title, subTitle) {
            prefs.filterNotificationFirstEditionPushdown = true
            listener?.onDoNotDisturbEnabled()
        }
    }


    fun getListNotifications(): List<NotificationInfo> {
        return adapter.data
    }

    fun getNotificationsList(): RecyclerView = binding.notificationsList


    fun getListener(): Listener? = listener

    /**
     * Passing null is allowed, and every later event is then dropped.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }


    /**
     * refreshState runs even when the value is unchanged, so calling this with the same value also
     * forces a refresh.
     */
    fun setNotificationListenerEnabled(enabled: Boolean) {
        if (notificationListenerEnabled != enabled) {
            notificationListenerEnabled = enabled
        }
        refreshState()
    }

    /**
     * Hides the drop-down only when it is currently visible.
     */
    fun hideDropDownFilter() {
        if (binding.dropDownFilter.visibility == VISIBLE) {
            binding.dropDownFilter.hide()
        }
    }


    /**
     * Cancels the delayed snackbar runnable, drops the listener and dismisses the low-RAM
     * snackbar. A view that is attached again needs setListener before it can report anything.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        listener = null
        lowRamSnackbar?.dismiss()
    }
}
