/*
 * Shows the app-related settings as a Compose screen driven by a view model. SettingsAppsContent
 * collects the view model's UI state and a separate premium flow, writes the premium value back
 * into the view model, and asks it to refresh that status on each resume. It also turns one-shot
 * toast and dialog events from the state into toasts, dialogs or navigation. It then passes the
 * state and a set of callbacks to SettingsAppsScreen, which only draws rows and reports taps. Rows
 * gated on state.hasProAccess either hide or show a pro label, and taps without access go to
 * trackProUpgrade.
 */
package com.garberia.launcher.settings.apps

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alerts.AlertDialogWithMessage
import app.alerts.ProTextLabel
import app.settings.SettingsDestination
import app.settings.ui.ResyncToast
import app.settings.ui.UiModel
import javax.inject.Inject
import navigation.NavigationHandler
import resources.R
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItemText
import settings.design.widgets.SettingsScreen
import app.design.theme.AppTheme
import app.util3.makeToast

class SettingsAppsActivity : AppsSettingsBase() {

    /**
     * Used by the click handlers and the locked-feature effect, so it must be injected before the
     * first composition. Being lateinit, reading it earlier throws instead of yielding null.
     */
    @Inject
    lateinit var navigator: NavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // viewModel() resolves from the activity's view model store, so the same instance
                // survives recomposition and configuration changes.
                val viewModel: AppsSettingsViewModel = viewModel()
                SettingsAppsContent(viewModel)
            }
        }
    }

    @Composable
    private fun SettingsAppsContent(viewModel: AppsSettingsViewModel) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
        // state updates arrive while the screen is in the background.
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Until purchasesReadyFlow emits, the current state.hasProAccess serves as the value. For
        // example, if the state already says true, isPremium starts as true and the effect below
        // pushes true back unchanged.
        val isPremium by viewModel.purchasesReadyFlow.collectAsStateWithLifecycle(state.hasProAccess)
        val lifecycleOwner = LocalLifecycleOwner.current
        // The toast is held in remembered state so that a later event, or disposal of the screen,
        // can cancel the one still showing.
        var toast by remember { mutableStateOf<Toast?>(null) }

        // Runs on the first composition and again whenever the collected premium value changes,
        // pushing it into the view model so state.hasProAccess follows it.
        LaunchedEffect(isPremium) {
            viewModel.setTriggerFlag(isPremium)
        }

        // With a Unit key this effect is set up once, and its onDispose runs only when the content
        // leaves composition. At that point it cancels any pending toast so it doesn't outlive the
        // screen.
        DisposableEffect(Unit) {
            onDispose {
                toast?.cancel()
                toast = null
            }
        }

        // Keyed on both the lifecycle owner and the view model. If either changes, the old
        // observer is removed before a new one is added, so there is never more than one observer
        // attached.
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // ON_RESUME fires each time the activity returns to the foreground, including
                    // after it first starts, so pro status is re-read whenever the user comes back
                    // to this screen.
                    viewModel.refreshProStatus()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                // Without this removal the lifecycle would keep a reference to the observer, and
                // through it to the view model, after the content is gone.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Replaces any visible toast with the one for the current sync status
        LaunchedEffect(state.toastEvent) {
            // The effect relaunches only when state.toastEvent changes. The same event value
            // arriving twice in a row therefore shows a toast only if the value moved elsewhere in
            // between.
            when (state.toastEvent) {
                ResyncToast.UpdatingApps -> {
                    toast?.cancel()
                    // Inside LaunchedEffect, `this` is the coroutine scope, so the qualifier is
                    // needed to call makeToast on the activity.
                    toast = this@SettingsAppsActivity.makeToast(R.string.updating_apps, Toast.LENGTH_SHORT)
                    // Reported once the toast is up, so the view model can clear the event that
                    // triggered it.
                    viewModel.resetState()
                }
                ResyncToast.AllSet -> {
                    toast?.cancel()
                    toast = this@SettingsAppsActivity.makeToast(R.string.all_set, Toast.LENGTH_SHORT)
                    viewModel.resetState()
                }
                else -> {}
            }
        }

        // The dialog stays on screen for as long as dialogEvent holds the matching action. Each
        // dialog reports true to its answer method on confirm and false on dismiss.
        when (state.dialogEvent) {
            is AppsSettingsAction.DisableAppListScreen -> {
                AlertDialogWithMessage(
                    onDismiss = { viewModel.onDisableAppListScreenAnswered(false) },
                    onConfirm = { viewModel.onDisableAppListScreenAnswered(true) },
                    message = stringResource(R.string.app_list_screen_confirmation),
                    confirmButtonLabel = stringResource(R.string.app_list_screen_confirm),
                    dismissButtonLabel = stringResource(android.R.string.cancel),
                )
            }
            is AppsSettingsAction.EnterIncognitoMode -> {
                AlertDialogWithMessage(
                    onDismiss = { viewModel.onEnterIncognitoAnswered(false) },
                    onConfirm = { viewModel.onEnterIncognitoAnswered(true) },
                    title = stringResource(R.string.notice_title),
                    message = stringResource(R.string.notice_message),
                    confirmButtonLabel = stringResource(R.string.dialog_confirm),
                    dismissButtonLabel = stringResource(R.string.dialog_dismiss),
                )
            }
            is AppsSettingsAction.DisableFolderAppsAZ -> {
                AlertDialogWithMessage(
                    onDismiss = { viewModel.onDisableFolderAppsAZAnswered(false) },
                    onConfirm = { viewModel.onDisableFolderAppsAZAnswered(true) },
                    title = stringResource(R.string.warning_title),
                    message = stringResource(R.string.warning_message),
                    confirmButtonLabel = stringResource(R.string.dialog_confirm),
                    dismissButtonLabel = stringResource(R.string.dialog_dismiss),
                )
            }
            is AppsSettingsAction.ProFeatureLocked -> {
                // Navigation runs inside an effect keyed on the event, so it happens once per
                // event value rather than on every recomposition. clearMessage follows, after
                // navigate has been called.
                LaunchedEffect(state.dialogEvent) {
                    navigator.navigate(SettingsDestination.ProUpgradeDestination(false))
                    viewModel.clearMessage()
                }
            }
            is AppsSettingsAction.Empty -> {}
            else -> {}
        }

        // Access checks for the gated rows happen at tap time against the current state. The same
        // row therefore navigates for pro users and calls trackProUpgrade with its feature for
        // everyone else.
        SettingsAppsScreen(
            state,
            onAppSelectionClick = { navigator.navigate(SettingsDestination.ChooseHomeScreenAppsDestination) },
            onAppListScreenToggle = viewModel::onAppListScreenToggled,
            onAppListTextSizeClick = {
                if (state.hasProAccess) {
                    navigator.navigate(SettingsDestination.AppListTextSizeDestination)
                } else {
                    viewModel.trackProUpgrade(AppsSettingsViewModel.ProFeature.APP_LIST_TEXT_SIZE)
                }
            },
            onShowAppListIcons = viewModel::setShowAppListIcons,
            onAlwaysShowKeyboard = viewModel::setAlwaysShowKeyboard,
            onHiddenAppsClick = {
                if (state.hasProAccess) {
                    navigator.navigate(SettingsDestination.HiddenAppsDestination)
                } else {
                    viewModel.trackProUpgrade(AppsSettingsViewModel.ProFeature.HIDDEN_APPS_SELECTION)
                }
            },
            onFolderAppsAZToggle = viewModel::onFolderAppsAZToggled,
            onLockedFolderFilterClick = {
                viewModel.trackProUpgrade(AppsSettingsViewModel.ProFeature.FOLDER_FILTER_AZ)
            },
            onShowFolderAppsInRecents = viewModel::setShowFolderAppsInRecents,
            onRecentAppTrackingToggle = viewModel::onRecentAppTrackingToggled,
            onResyncClick = viewModel::rescanApps,
            onBack = ::finish,
        )
    }

    /**
     * Reads only the given state and string resources and calls back for every action, so all
     * state changes and navigation stay in SettingsAppsContent.
     */
    @Composable
    private fun SettingsAppsScreen(
        state: UiModel,
        onAppSelectionClick: () -> Unit,
        onAppListScreenToggle: (Boolean) -> Unit,
        onAppListTextSizeClick: () -> Unit,
        onShowAppListIcons: (Boolean) -> Unit,
        onAlwaysShowKeyboard: (Boolean) -> Unit,
        onHiddenAppsClick: () -> Unit,
        onFolderAppsAZToggle: (Boolean) -> Unit,
        onLockedFolderFilterClick: () -> Unit,
        onShowFolderAppsInRecents: (Boolean) -> Unit,
        onRecentAppTrackingToggle: (Boolean) -> Unit,
        onResyncClick: () -> Unit,
        onBack: () -> Unit,
    ) {
        SettingsScreen(
            title = stringResource(R.string.settings_apps_title),
            onBack = onBack,
        ) {
            settingsItemText(
                text = stringResource(R.string.app_selection),
                showBottomDivider = true,
                onClick = onAppSelectionClick,
            )
            // The label follows the switch value, so one of two strings is shown depending on
            // whether the app list screen is on.
            SwitchSettingsItem(
                text = stringResource(
                    if (state.appListScreenEnabled) R.string.app_list_screen_on else R.string.app_list_screen_off
                ),
                checked = state.appListScreenEnabled,
                onCheckedChange = onAppListScreenToggle,
                enabled = true,
            )
            settingsItemText(
                text = stringResource(R.string.app_list_text_size),
                showBottomDivider = true,
                onClick = onAppListTextSizeClick,
            ) {
                // The row stays clickable with or without access. Only this trailing label
                // differs, and the click handler decides what a tap does.
                if (!state.hasProAccess) {
                    ProTextLabel(Modifier.padding(end = 16.dp))
                }
            }
            // Without pro access the icon switch is not drawn at all, instead of being shown with
            // a label.
            if (state.hasProAccess) {
                SwitchSettingsItem(
                    text = stringResource(R.string.show_app_list_icons),
                    checked = state.showAppListIcons,
                    onCheckedChange = onShowAppListIcons,
                    enabled = true,
                )
            }
            SwitchSettingsItem(
                text = stringResource(R.string.always_show_keyboard),
                checked = state.alwaysShowKeyboard,
                onCheckedChange = onAlwaysShowKeyboard,
                enabled = true,
            )
            settingsItemText(
                text = stringResource(R.string.hidden_apps),
                showBottomDivider = true,
                onClick = onHiddenAppsClick,
            ) {
                if (!state.hasProAccess) {
                    ProTextLabel(Modifier.padding(end = 16.dp))
                }
            }
            // With access this is a real switch. Without it, a plain row with the "on" wording is
            // drawn instead, and its handler calls trackProUpgrade with no access check of its
            // own, since the row appears only when access is missing.
            if (state.hasProAccess) {
                SwitchSettingsItem(
                    text = stringResource(
                        if (state.folderAppsAZEnabled) R.string.folder_apps_az_on else R.string.folder_apps_az_off
                    ),
                    checked = state.folderAppsAZEnabled,
                    onCheckedChange = onFolderAppsAZToggle,
                    enabled = true,
                )
            } else {
                settingsItemText(
                    text = stringResource(R.string.folder_apps_az_on),
                    showBottomDivider = true,
                    onClick = onLockedFolderFilterClick,
                ) {
                    ProTextLabel(Modifier.padding(end = 16.dp))
                }
            }
            SwitchSettingsItem(
                text = stringResource(R.string.show_folder_apps_in_recents),
                checked = state.showFolderAppsInRecents,
                onCheckedChange = onShowFolderAppsInRecents,
                enabled = true,
            )
            SwitchSettingsItem(
                text = stringResource(
                    if (state.recentAppTrackingEnabled) R.string.recent_app_tracking_on else R.string.recent_app_tracking_off
                ),
                checked = state.recentAppTrackingEnabled,
                onCheckedChange = onRecentAppTrackingToggle,
                enabled = true,
            )
            // The last row has no divider and holds the resync control.
            settingsItemText(
                text = stringResource(R.string.resync_apps),
                showBottomDivider = false,
            ) {
                // isResyncing drives both the spinner and whether the button accepts taps.
                ResyncButton(state.isResyncing, onResyncClick)
            }
        }
    }

    @Composable
    private fun ResyncButton(isSyncing: Boolean, onClick: () -> Unit) {
        // The 48 dp box is the tap target. Clicks are disabled while syncing, so onClick
        // (rescanApps) can't be triggered again until isSyncing turns false.
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(48.dp)
                .clickable(enabled = !isSyncing, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_resync),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            // Box stacks its children, so the progress indicator is drawn over the icon at the
            // same 48 dp size. It fades in and out over 400 ms as isSyncing flips.
            AnimatedVisibility(visible = isSyncing, enter = fadeIn(tween(400)), exit = fadeOut(tween(400))) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}
