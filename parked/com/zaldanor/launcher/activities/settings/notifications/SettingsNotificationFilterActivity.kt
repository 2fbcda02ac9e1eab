/*
 * Shows and edits the notification filtering settings, driven by the NotificationFilterState held
 * in filterViewModel. onCreate builds the views, snackbars and click listeners, then collects
 * filterState so that renderUi redraws the screen on every emission. User actions go back to the
 * view model through its toggle and confirm methods, and the view model answers by emitting a new
 * state. The three snackbars are created in onCreate before that collection starts, and renderUi
 * relies on that order. applyTheme reads the current state directly, not through the flow.
 */
package com.zaldanor.launcher.activities.settings.notifications

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Switch
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.NotificationsPrioritizedActivity
import com.google.android.material.snackbar.Snackbar
import f4.SettingsNotificationFilterBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import m4.Theme
import j4.ThemeManager
import N3.NotificationCategory
import R1.ViewFeedback
import T3.SettingsLauncher
import Y3.bindSwitch
import Y3.bindSwitchTheme
import Y3.NotificationFilterStatus
import a3.InsetsHelper
import a3.SnackbarFactory
import a3.setSnackbarMessage
import a3.ToastHelper
import p3.PreferencesViewModel
import V9.AppLogger
import o6.AlertDialogBuilder

/**
 * Settings screen built on SettingsNotificationBaseActivity, which supplies the theming hooks used
 * in applyTheme.
 */
class SettingsNotificationFilterActivity : SettingsNotificationBaseActivity() {

    /**
     * These are assigned in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inactiveFilteringSnackbar: Snackbar
    private lateinit var settingChangedSnackbar: Snackbar
    private lateinit var appPreferencesDisabledSnackbar: Snackbar
    /**
     * Both view models come from the viewModels() delegate, so they are scoped to this activity
     * and outlive configuration changes.
     */
    private val preferencesViewModel: PreferencesViewModel by viewModels()
    private val filterViewModel: NotificationFilterViewModel by viewModels()

    /**
     * The binding is inflated once, on first access. NONE skips locking, which holds as long as
     * every access stays on the main thread, as activity callbacks do.
     */
    private val binding: SettingsNotificationFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingsNotificationFilterBinding.inflate(layoutInflater)
    }

    /**
     * Returns a one-off snapshot rather than observing changes. applyTheme uses it to decide how
     * the app preferences link looks.
     */
    private fun getFilterState(): NotificationFilterState {
        return filterViewModel.filterState.value
    }

    /**
     * This is passed as the failure callback to SettingsLauncher. It first tells the view model
     * the failure was handled, then shows an error toast.
     */
    private fun onNotificationSettingsLaunchFailed() {
        filterViewModel.onLaunchFailureHandled()
        ToastHelper.showToast(
            this,
            R.string.error_launching_notification_settings,
        )
    }

    /**
     * Records the click in the view model before launching, then lets SettingsLauncher try
     * notification settings or fall back. A failed launch routes to
     * onNotificationSettingsLaunchFailed.
     */
    private fun onSettingsButtonClicked(view: View) {
        filterViewModel.onSettingsButtonClicked()
        SettingsLauncher.launchSettingsOrFallback(
            ctx = this,
            onNotificationSettingsLaunchFailed = ::onNotificationSettingsLaunchFailed,
        )
    }

    /**
     * Unlike onSettingsButtonClicked, this does not notify the view model and passes allowBackHome
     * = false.
     */
    private fun onAppSettingsButtonClicked(view: View) {
        SettingsLauncher.launchSettings(
            ctx = this,
            allowBackHome = false,
            onNotificationSettingsLaunchFailed = ::onNotificationSettingsLaunchFailed,
        )
    }

    /**
     * Each call animates the chevron and flips the advanced settings header between VISIBLE and
     * GONE.
     */
    private fun onAdvancedSettingsToggled(
        binding: SettingsNotificationFilterBinding,
        view: View,
    ) {
        // Rotate the chevron.
        binding.advancedSettingsChevron.animate()
            .rotationBy(binding.advancedSettingsChevron.rotationX - 180f)
            .setDuration(150)
            .setInterpolator(LinearInterpolator())
            .start()

        // Haptic feedback goes through contentContainer, not the tapped view.
        ViewFeedback.performHaptic(binding.contentContainer)

        // Toggle the header visibility.
        binding.advancedSettingsHeader.visibility = if (binding.advancedSettingsHeader.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Binds the ten fixed category switches, each to its own NotificationCategory, using the same
     * list. The calls are independent, so their order does not matter. A new category needs a call
     * here and an entry in applyTheme's bindSwitchTheme list.
     */
    private fun bindCategorySwitches(
        binding: SettingsNotificationFilterBinding,
        notificationCategorySettings: List<NotificationFilterState.NotificationCategorySetting>,
    ) {
        bindCategorySwitch(
            switchRenderCategory = binding.categoryCall,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.CALL,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryNavigation,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.NAVIGATION,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryEvent,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.EVENT,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryAlarm,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.ALARM,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryProgress,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.PROGRESS,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categorySystem,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.SYSTEM,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryCarEmergency,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.CAR_EMERGENCY,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryStopwatch,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.STOPWATCH,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryMissedCall,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.MISSED_CALL,
        )

        bindCategorySwitch(
            switchRenderCategory = binding.categoryReminder,
            categorySettings = notificationCategorySettings,
            activity = this@SettingsNotificationFilterActivity,
            category = NotificationCategory.REMINDER,
        )
    }

    /**
     * Binds one switch: it looks up the category's setting, sets the checked state and listener,
     * then attaches the description as a tooltip or long-press dialog.
     */
    private fun bindCategorySwitch(
        switchRenderCategory: Switch,
        categorySettings: List<NotificationFilterState.NotificationCategorySetting>,
        activity: SettingsNotificationFilterActivity,
        category: NotificationCategory,
    ) {
        // If the list holds duplicate entries for a category, the first match wins. A missing
        // entry logs an error, and the method carries on with null.
        val categorySetting = categorySettings.firstOrNull {
            it.category == category
        } ?: run {
            AppLogger.e("Category setting for $category is missing! Hiding setting from UI...")
            null
        }

        // Setting both textOn and textOff to the current label keeps the switch text the same
        // whether it is checked or not.
        switchRenderCategory.setTextOn(switchRenderCategory.text)
        switchRenderCategory.setTextOff(switchRenderCategory.text)

        // The switch shows as on only when a setting exists and its enabled flag is true, so a
        // missing setting shows as off. The listener ignores the new value and just asks the view
        // model to toggle the category, so the next emitted state decides what is shown.
        switchRenderCategory.bindSwitch(
            enabled = categorySetting != null && categorySetting.enabled,
        ) {
            activity.filterViewModel.toggleCategory(category)
        }

        // View tooltips exist only from API 26 (O). Older devices get the description in a dialog
        // on long press instead. A null description clears the tooltip or shows a dialog with no
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switchRenderCategory.tooltipText = categorySetting?.description
        } else {
            switchRenderCategory.setOnLongClickListener { view ->
                AlertDialogBuilder(switchRenderCategory.context)
                    .setMessage(categorySetting?.description)
                    .show()
                // Returning true consumes the long click, so no other long-press handling runs.
                true
            }
        }
    }

    /**
     * Branches on the state's status: Active rebinds every control, Inactive updates the message
     * and records a preference, and Unknown does nothing. After that, the inactive-filtering
     * snackbar is shown or dismissed for every status.
     */
    private fun renderUi(state: NotificationFilterState) {
        when (val status = state.status) {
            is NotificationFilterStatus.Active -> {
                binding.apply {
                    // Each bindSwitch sets the checked value from the state and forwards the
                    // user's new value to the matching view model toggle.
                    hideScreenNotificationsSwitch.bindSwitch(
                        state.hideScreenNotifications,
                    ) { enabled ->
                        filterViewModel.toggleNotificationScreen(enabled)
                    }

                    unfilteredNotificationsSoundToggle.bindSwitch(
                        enabled = state.unfilteredSound,
                    ) { enabled ->
                        filterViewModel.toggleUnfilteredNotificationSound(enabled)
                    }

                    unfilteredNotificationsVibrationToggle.bindSwitch(
                        enabled = state.unfilteredVibration,
                    ) { enabled ->
                        filterViewModel.toggleUnfilteredNotificationVibration(enabled)
                    }

                    unfilteredNotificationSystemEffectsToggle.bindSwitch(
                        enabled = state.unfilteredSystemEffects,
                    ) { enabled ->
                        filterViewModel.toggleUnfilteredNotificationSystemEffects(enabled)
                    }

                    allowHiddenAppNotificationsToggle.bindSwitch(
                        enabled = state.allowHiddenApp,
                    ) { enabled ->
                        filterViewModel.toggleAllowHiddenAppNotifications(enabled)
                    }

                    allowSystemAppNotificationsToggle.bindSwitch(
                        enabled = state.allowSystemApp,
                    ) { enabled ->
                        filterViewModel.toggleAllowSystemAppNotifications(enabled)
                    }

                    // The listener captures this emission's appPreferencesEnabled. It is replaced
                    // on every Active render, so the latest state wins.
                    appPreferencesLink.setOnClickListener {
                        if (state.appPreferencesEnabled) {
                            val intent = Intent(
                                applicationContext,
                                NotificationsPrioritizedActivity::class.java,
                            )
                            startActivity(intent)
                        } else {
                            appPreferencesDisabledSnackbar.show()
                        }
                    }

                    // Checking pushdownCTABlocker's visibility stops repeated emissions from
                    // showing the blocker again while it is already up.
                    if (
                        state.advancedSettingsVisible &&
                        pushdownCTABlocker.visibility != View.VISIBLE
                    ) {
                        showPushdownBlocker(binding)
                    }

                    // Category switches are rebound on every Active emission, so they track the
                    // latest categorySettings list.
                    bindCategorySwitches(
                        binding = binding,
                        notificationCategorySettings = state.categorySettings,
                    )
                }
            }

            is NotificationFilterStatus.Inactive -> {
                // The message is replaced only when isInactive is exactly false;
                // settingChangedSnackbar is not shown here.
                if (state.isInactive == false) {
                    settingChangedSnackbar.setSnackbarMessage(status.message)
                }

                // Runs on every Inactive emission, recording the status key with origin
                // "settings".
                preferencesViewModel.updateAppPreference(
                    key = status.key,
                    origin = "settings",
                )
            }

            NotificationFilterStatus.Unknown -> {
                /* Unhandled */
            }
        }

        when {
            // The warning was built with LENGTH_INDEFINITE, so it stays up until a state with
            // isInactive false dismisses it.
            state.isInactive -> inactiveFilteringSnackbar.show()
            else -> inactiveFilteringSnackbar.dismiss()
        }
    }

    /**
     * Makes pushdownCTABlocker visible before showing the blocker, which lets renderUi's
     * visibility check skip later re-shows. Confirming tells the view model and hides the
     * container again. The blocker's own confirm button is suppressed.
     */
    private fun showPushdownBlocker(binding: SettingsNotificationFilterBinding) {
        val title = getString(R.string.settings_junk_filtering_enable_junk_filtering)
        val message = getString(R.string.settings_junk_filtering_enable_junk_filtering_warning)
        val buttonLabel = getString(R.string.action_enable)

        binding.pushdownCTABlocker.visibility = View.VISIBLE
        binding.pushdownBlocker.show(
            title = title,
            contentText = message,
            confirmText = buttonLabel,
            showIntrinsicConfirmButton = false,
            onConfirm = {
                filterViewModel.onPushdownConfirmed()

                binding.pushdownCTABlocker.visibility = View.GONE
            },
        )
    }

    /**
     * Applies theme colors to the toolbar, labels and all switches. The app preferences link is
     * styled from the current state snapshot, so a later change to appPreferencesEnabled does not
     * restyle it until applyTheme runs again.
     */
    override fun applyTheme(theme: Theme) {
        binding.apply {
            applyGuidelines(theme = theme, guidelineTop, guidelineBottom)

            // The wallpaper color is always applied with isDarkTheme = true, whatever the theme.
            ThemeManager.applyWallpaperColor(wallpaperColor, theme, isDarkTheme = true)
            ThemeManager.applyDefaultWallpaper(wallpaperDefaultReplacement)
            applyToolbarTheme(theme, settingsNotificationFilterToolbar)

            notificationFilterTitle.setTextColor(theme.textColor)
            appSettingsButton.setTextColor(theme.textColor)

            advancedSettingsLabel.setTextColor(theme.textColor)
            appSettingsTitle.setTextColor(theme.textColor)
            advancedSettingsChevron.setColorFilter(theme.textColor)

            // Lists all sixteen switches: the six general toggles plus the ten category switches
            // bound in bindCategorySwitches.
            bindSwitchTheme(
                theme,
                hideScreenNotificationsSwitch,
                unfilteredNotificationsSoundToggle,
                unfilteredNotificationsVibrationToggle,
                unfilteredNotificationSystemEffectsToggle,
                allowHiddenAppNotificationsToggle,
                allowSystemAppNotificationsToggle,
                categoryCall,
                categoryNavigation,
                categoryEvent,
                categoryAlarm,
                categoryProgress,
                categorySystem,
                categoryCarEmergency,
                categoryStopwatch,
                categoryMissedCall,
                categoryReminder,
            )

            val isAppPreferencesAllowed = getFilterState().appPreferencesEnabled

            if (isAppPreferencesAllowed) {
                appPreferencesLink.setTextColor(theme.textColor)
            } else {
                // An alpha of 0x80 is 128 of 255, about half opacity, which dims the link when app
                // preferences are disabled.
                appPreferencesLink.setTextColor(ColorUtils.setAlphaComponent(theme.textColor, 0x80))
            }

            // Link movement is attached only when allowed, but it is never removed here if a later
            // call finds it disallowed.
            if (isAppPreferencesAllowed) {
                appPreferencesLink.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The order matters: insets, content view and toolbar first, then the snackbars and listeners,
     * and only then the state collection that calls renderUi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            InsetsHelper.applyToolbarInsets(settingsNotificationFilterToolbar)
            InsetsHelper.applyScrollInsets(nestedScrollView, horizontal = true)

            setContentView(root)
            setSupportActionBar(settingsNotificationFilterToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                setTitle(R.string.settings_junk_filtering)
            }

            // This snackbar is indefinite and carries a settings action that goes through
            // onSettingsButtonClicked, the same path as that button.
            inactiveFilteringSnackbar = SnackbarFactory.createSnackbar(
                contentView = binding,
                messageResId = R.string.settings_junk_filtering_inactive_feature_warning,
                duration = Snackbar.LENGTH_INDEFINITE,
            )
                .setAction(R.string.action_settings) { view ->
                    onSettingsButtonClicked(view)
                }

            settingChangedSnackbar = SnackbarFactory.createWithText(
                contentView = binding,
            )

            appPreferencesDisabledSnackbar = SnackbarFactory.createDefault(
                contentView = binding,
                messageResId = R.string.settings_app_preferences_disabled,
            )

            appSettingsButton.setOnClickListener { view ->
                onAppSettingsButtonClicked(view)
            }

            // A single listener is shared so that tapping either the label or the chevron toggles
            // the section.
            val advancedSettingsToggleClick = View.OnClickListener { view ->
                onAdvancedSettingsToggled(binding, view)
            }
            advancedSettingsLabel.setOnClickListener(advancedSettingsToggleClick)
            advancedSettingsChevron.setOnClickListener(advancedSettingsToggleClick)

            // This is checked once at creation. When disabled, the label, chevron, header and
            // content are all hidden, so the toggle cannot be reached.
            val isAdvancedSettingsEnabled = filterViewModel.advancedSettingsEnabled()
            if (isAdvancedSettingsEnabled) {
                advancedSettingsLabel.visibility = View.VISIBLE
                advancedSettingsChevron.visibility = View.VISIBLE
            } else {
                advancedSettingsLabel.visibility = View.GONE
                advancedSettingsChevron.visibility = View.GONE
                advancedSettingsHeader.visibility = View.GONE
                advancedSettingsContent.visibility = View.GONE
            }

            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // after a stop. Because filterState is a StateFlow, each restart immediately
            // re-renders the current value.
            filterViewModel.filterState
                .flowWithLifecycle(lifecycle)
                .onEach { renderUi(it) }
                .launchIn(lifecycleScope)

            // Events are collected only while the activity is at least RESUMED, and collection
            // stops when it pauses.
            filterViewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .launchIn(lifecycleScope)
        }
    }
}
