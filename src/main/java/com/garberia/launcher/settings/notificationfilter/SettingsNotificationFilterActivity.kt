/*
 * Hosts the notification filter settings screen in Compose and connects it to view-based Snackbars
 * shown on the activity's content view. onCreate applies the theme and obtains a
 * NotificationFilterViewModel. SettingsNotificationFilterContent collects that model's uiState and
 * sets up lifecycle effects, and SettingsNotificationFilterScreen draws stateless rows whose
 * callbacks lead back to the view model, the navigator or the system notification listener
 * settings. Composition and lifecycle callbacks share two Snackbar fields: actionSnackbar holds
 * the indefinite access warning, and infoSnackbar is reused for messages carried by snackbar
 * events in the state. The warning is shown when its flag turns on, and again on every resume
 * while the flag stays on.
 */
package com.garberia.launcher.settings.notificationfilter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garberia.launcher.R
import app.settings.NotificationCategory as CategoryOverride
import app.settings.SettingsDestination
import com.google.android.material.snackbar.Snackbar
import settings.design.widgets.ExpandableSettingsSection
import settings.design.widgets.settingsItemText as SettingsItem
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SwitchSettingsItem as SettingsSwitchItem
import app.alerts.AlertDialogWithMessage as InfoDialog
import kotlinx.coroutines.flow.collect
import navigation.NavigationHandler
import app.notifications.settings.NotificationFilterComposables
import app.notifications.settings.UiModel as NotificationFilterUiState
import app.notifications.settings.NotificationFilterViewModel
import app.notifications.settings.openNotificationListenerSettings
import app.notifications.settings.showCategorySettings
import app.design.theme.AppTheme
import app.util.showToastRes
import javax.inject.Inject

/**
 * Reading either lateinit field before it has been injected throws
 * UninitializedPropertyAccessException, so neither may be touched before injection has run.
 */
class SettingsNotificationFilterActivity : NotificationFilterSettingsBase() {
    @Inject lateinit var navigator: NavigationHandler
    /**
     * Handed to openNotificationListenerSettings as its serviceClass argument.
     */
    @Inject lateinit var notificationListenerServiceClass: Class<*>

    /**
     * Holds the current indefinite access warning so a later call can replace or dismiss it. It is
     * null until the first warning is shown.
     */
    private var actionSnackbar: Snackbar? = null
    /**
     * Created on first use and then reused by showInfoSnackbar, so each new message updates one
     * instance instead of making another.
     */
    private var infoSnackbar: Snackbar? = null

    @Composable
    private fun SettingsNotificationFilterContent(
        viewModel: NotificationFilterViewModel
    ) {
        val context = LocalContext.current
        // Inside setContent the local context is the activity, which is a LifecycleOwner. Any
        // other context would make this cast throw ClassCastException.
        val lifecycle = (context as LifecycleOwner).lifecycle
        // Collection pauses while the lifecycle is below STARTED, and each new state value
        // recomposes this function.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The observer below is registered once per lifecycle. This updated-state holder lets it
        // read the current warning flag when an event arrives, instead of the value captured at
        // registration.
        val shouldShowNotificationAccessWarning by rememberUpdatedState(uiState.showNotificationAccessWarning())

        // Keeps the service status flow collected while the screen is resumed
        LaunchedEffect(viewModel, lifecycle) {
            // The block is cancelled when the activity drops below RESUMED and restarted on each
            // resume. The empty collect() only keeps the flow running for whatever it does
            // upstream.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeServiceStatus().collect()
            }
        }

        DisposableEffect(lifecycle) {
            // Showing the warning on every ON_RESUME brings it back after the user returns from
            // another screen, for example the system settings, while access is still missing.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && shouldShowNotificationAccessWarning) {
                    // Both this observer and the keyed effect below can fire on the same resume.
                    // showAgreementSnackbar dismisses the previous warning first, so only one
                    // stays visible.
                    showAgreementSnackbar {
                        viewModel.onInstallWithoutSettingsActivity()
                        // Uses the default resetPendingRequest = true, so the settings are opened
                        // with showButtonBar set to true.
                        openNotificationSettings(context, this@SettingsNotificationFilterActivity, viewModel)
                    }
                }
            }
            lifecycle.addObserver(observer)
            // Removing the observer when the effect leaves composition, or when the lifecycle key
            // changes, keeps an old observer from firing snackbars later.
            onDispose { lifecycle.removeObserver(observer) }
        }

        // Keyed on the flag, so this runs on first composition and again each time the warning turns
        // on or off. Turning it off removes the indefinite warning, which would otherwise stay on
        // screen.
        LaunchedEffect(uiState.showNotificationAccessWarning()) {
            if (uiState.showNotificationAccessWarning()) {
                showAgreementSnackbar {
                    viewModel.onInstallWithoutSettingsActivity()
                    openNotificationSettings(context, this@SettingsNotificationFilterActivity, viewModel)
                }
            } else {
                // Safe call, so nothing happens if no warning was ever created.
                actionSnackbar?.dismiss()
            }
        }

        // Keying on event.id means recomposing with the same event does not show it again, while
        // an event with a new id restarts the effect.
        uiState.snackbarEvent?.let { event ->
            LaunchedEffect(event.id) {
                showInfoSnackbar(event.messageRes)
                // Snackbar.show does not block, so this runs right after the message is queued.
                viewModel.resetFilterState()
            }
        }

        // Every callback closes over the same viewModel and context. The rows themselves hold no
        // state apart from the expansion flag.
        SettingsNotificationFilterScreen(
            uiState = uiState,
            onNotificationScreenToggle = viewModel::setNotificationsScreenEnabled,
            onOpenNotificationSettings = {
                openNotificationSettings(context, this, viewModel, resetPendingRequest = false)
            },
            onAgreementOrSettings = {
                if (uiState.hasAgreedToNotificationFiltering) {
                    // Navigation to the per-app preferences is allowed only after the user has
                    // agreed. Otherwise the row asks the view model to show the agreement prompt.
                    navigator.navigate(SettingsDestination.NotificationFilterAppPreferencesDestination)
                } else {
                    viewModel.showAgreementSnackbar()
                }
            },
            onAllowHiddenToggle = viewModel::setAllowHiddenAppNotifications,
            onAllowSystemToggle = viewModel::setAllowSystemAppNotifications,
            onUnfilteredSoundToggle = viewModel::setUnfilteredSoundEnabled,
            onUnfilteredVibrationToggle = viewModel::setUnfilteredVibrationEnabled,
            onUnfilteredSystemEffectsToggle = viewModel::setUnfilteredSystemEffectsEnabled,
            onCategoryOverrideToggle = viewModel::setCategoryOverride,
            onAcknowledged = viewModel::dismissCallToAction,
            onFinish = ::finish,
        )
    }

    @Composable
    private fun SettingsNotificationFilterScreen(
        uiState: NotificationFilterUiState,
        onNotificationScreenToggle: (Boolean) -> Unit,
        onOpenNotificationSettings: () -> Unit,
        onAgreementOrSettings: () -> Unit,
        onAllowHiddenToggle: (Boolean) -> Unit,
        onAllowSystemToggle: (Boolean) -> Unit,
        onUnfilteredSoundToggle: (Boolean) -> Unit,
        onUnfilteredVibrationToggle: (Boolean) -> Unit,
        onUnfilteredSystemEffectsToggle: (Boolean) -> Unit,
        onCategoryOverrideToggle: (CategoryOverride) -> Unit,
        onAcknowledged: () -> Unit,
        onFinish: () -> Unit,
    ) {
        // Local state held with remember, starting collapsed. It is not saved, so recreating the
        // activity collapses the section again.
        val isSectionExpanded = remember { mutableStateOf(false) }

        // Confirm and dismiss both call onAcknowledged. Tapping outside the dialog therefore
        // counts as acknowledging it, just like pressing the button.
        if (uiState.showCallToAction) {
                InfoDialog(
                    title = stringResource(R.string.notification_filter_onboarding_title),
                    message = stringResource(R.string.notification_filter_onboarding_message),
                    confirmButtonLabel = stringResource(R.string.notification_filter_onboarding_acknowledge),
                    onConfirm = onAcknowledged,
                    onDismiss = onAcknowledged,
                )
        }
        // Back navigation simply finishes the activity.
        SettingsScreen(
            title = stringResource(R.string.notification_filter_title),
            onBack = onFinish,
            content = {
                SettingsSwitchItem(
                    text = stringResource(
                        if (uiState.notificationsScreenEnabled) R.string.notification_screen_enabled
                        else R.string.notification_screen_disabled
                    ),
                    checked = uiState.notificationsScreenEnabled,
                    onCheckedChange = onNotificationScreenToggle,
                    enabled = true,
                )
                SettingsItem(
                    text = stringResource(R.string.notification_access_settings),
                    onClick = onOpenNotificationSettings,
                )
                SettingsItem(
                    text = stringResource(R.string.notification_filter_apps),
                    showBottomDivider = uiState.hasAgreedToNotificationFiltering,
                    enabled = false,
                    clickEnabled = true,
                    onClick = onAgreementOrSettings,
                )

                SettingsSwitchItem(
                    text = stringResource(R.string.allow_hidden_app_notifications),
                    checked = uiState.allowHiddenAppNotifications,
                    onCheckedChange = onAllowHiddenToggle,
                    enabled = true,
                )

                SettingsSwitchItem(
                    text = stringResource(R.string.allow_system_app_notifications),
                    checked = uiState.allowSystemAppNotifications,
                    onCheckedChange = onAllowSystemToggle,
                    enabled = true,
                )

                ExpandableSettingsSection(
                    expanded = true,
                    header = NotificationFilterComposables.notificationFilterContent,
                    content = {
                        SettingsSwitchItem(
                            text = stringResource(
                                if (uiState.unfilteredNotificationsSoundEnabled) R.string.unfiltered_notification_sound_on
                                else R.string.unfiltered_notification_sound_off
                            ),
                            checked = uiState.unfilteredNotificationsSoundEnabled,
                            onCheckedChange = onUnfilteredSoundToggle,
                            enabled = false,
                        )
                        SettingsSwitchItem(
                            text = stringResource(
                                if (uiState.unfilteredNotificationsVibrationEnabled) R.string.unfiltered_notification_vibration_on
                                else R.string.unfiltered_notification_vibration_off
                            ),
                            checked = uiState.unfilteredNotificationsVibrationEnabled,
                            onCheckedChange = onUnfilteredVibrationToggle,
                            enabled = false,
                        )
                        SettingsSwitchItem(
                            text = stringResource(
                                if (uiState.unfilteredNotificationsSystemEffectsEnabled) R.string.unfiltered_notification_system_effects_on
                                else R.string.unfiltered_notification_system_effects_off
                            ),
                            checked = uiState.unfilteredNotificationsSystemEffectsEnabled,
                            onCheckedChange = onUnfilteredSystemEffectsToggle,
                            enabled = false,
                        )
                    }
                )

                if (uiState.notificationCategoryOverridesEnabled) {
                    // This section is composed only when overrides are enabled in the state. Its
                    // header toggles isSectionExpanded, and the same flag picks the ExpandLess or
                    // ExpandMore icon.
                    ExpandableSettingsSection(
                        expanded = isSectionExpanded.value,
                        header = {
                            SettingsItem(
                                text = stringResource(R.string.notification_category_overrides),
                                onClick = { isSectionExpanded.value = !isSectionExpanded.value },
                                content = {
                                    Icon(
                                        imageVector = if (isSectionExpanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                                        contentDescription = null,
                                        tint = AppTheme.colors.icon,
                                    )
                                }
                            )
                        },
                        content = {
                            showCategorySettings(
                                visibilities = uiState.notificationCategorySettings,
                                onCategoryOverrideToggle = onCategoryOverrideToggle,
                            )
                        }
                    )
                }
            },
        )
    }

    /**
     * Applies one color resource to both the message and the action label, so every Snackbar from
     * this activity looks the same.
     */
    private fun Snackbar.styled(): Snackbar {
        val color = ContextCompat.getColor(this@SettingsNotificationFilterActivity, R.color.snackbar_text)
        return setTextColor(color).setActionTextColor(color)
    }

    /**
     * android.R.id.content is the root that setContent fills, which gives Snackbar.make a view
     * attached to this window.
     */
    private fun rootView(): View = findViewById(android.R.id.content)

    private fun showAgreementSnackbar(onActionClick: () -> Unit) {
        // Dismissing first stops indefinite warnings from piling up when the composition effect
        // and the resume observer both call this.
        actionSnackbar?.dismiss()
        // LENGTH_INDEFINITE keeps the warning up until it is dismissed or replaced. apply returns
        // the Snackbar after show(), so the field keeps a reference to the one on screen.
        actionSnackbar = Snackbar.make(rootView(), R.string.notification_access_warning, Snackbar.LENGTH_INDEFINITE)
            .styled()
            .setAction(R.string.notification_access_action) { onActionClick() }
            .apply { show() }
    }

    private fun showInfoSnackbar(messageResId: Int) {
        // The first call builds the Snackbar with placeholder text and stores it. Later calls
        // reuse that instance, and the real text is set below before it is shown.
        val snackbar = infoSnackbar ?: Snackbar.make(rootView(), "", Snackbar.LENGTH_LONG)
            .styled()
            .also { infoSnackbar = it }
        // Setting the text before show() means a reused Snackbar displays the new message. Calling
        // show() on one already visible keeps the same view on screen.
        snackbar.setText(messageResId)
        snackbar.show()
    }

    /**
     * resetPendingRequest is passed straight through as showButtonBar. The warning's action uses
     * the default true, and the access-settings row passes false.
     */
    private fun openNotificationSettings(
        context: Context,
        activity: SettingsNotificationFilterActivity,
        viewModel: NotificationFilterViewModel,
        resetPendingRequest: Boolean = true,
    ) {
        // The trailing lambda is a callback whose timing is decided by
        // openNotificationListenerSettings. When it runs, it notifies the view model and shows a
        // hint toast.
        openNotificationListenerSettings(
            context = context,
            serviceClass = activity.notificationListenerServiceClass,
            showButtonBar = resetPendingRequest,
        ) {
            // On the warning path, the Snackbar action has already made this same view model call
            // before opening the settings, so it can happen twice in one flow.
            viewModel.onInstallWithoutSettingsActivity()
            context.showToastRes(R.string.notification_access_hint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class's onCreate runs before setContent, so whatever it sets up, such as
        // injection, is ready before composition reads the injected fields.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // viewModel() gets the model from the activity's ViewModelStore, so one instance
                // outlives configuration changes and is shared by every use within this content.
                SettingsNotificationFilterContent(viewModel = viewModel())
            }
        }
    }
}
