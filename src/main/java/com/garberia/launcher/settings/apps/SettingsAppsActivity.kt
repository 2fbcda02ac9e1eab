package com.garberia.launcher.settings.apps

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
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
import animation.FadeVisibility
import components.ConfirmationDialog
import components.ProBadge
import javax.inject.Inject
import navigation.Navigator
import resources.R
import routes.Destination
import settings.design.widgets.SettingsItem
import settings.design.widgets.SettingsScreen
import settings.SettingsSwitch
import state.AppsSettingsState
import state.AppsSyncStatus
import theme.LauncherTheme
import util.showToast

class SettingsAppsActivity : AppsSettingsBase() {

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LauncherTheme {
                // The view model is scoped to this activity, so it survives configuration changes
                // while the content is recreated.
                val viewModel: AppsSettingsViewModel = viewModel()
                SettingsAppsContent(viewModel)
            }
        }
    }

    @Composable
    private fun SettingsAppsContent(viewModel: AppsSettingsViewModel) {
        // Collection stops while the lifecycle is below STARTED, so state updates made in the
        // background show up on return.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Starts from the premium flag already in the UI state, so the first frame shows no Pro
        // badges flashing in or out before the flow emits.
        val isPremium by viewModel.premiumStatus.collectAsStateWithLifecycle(state.isPremium)
        val lifecycleOwner = LocalLifecycleOwner.current
        var toast by remember { mutableStateOf<Toast?>(null) }

        // Runs on the first composition and again whenever the collected premium value changes,
        // pushing it into the view model so state.isPremium follows it.
        LaunchedEffect(isPremium) {
            viewModel.onPremiumStatusChanged(isPremium)
        }

        // The Unit key means this runs only when the content leaves composition, so a toast still
        // on screen is cancelled when the screen goes away rather than outliving it.
        DisposableEffect(Unit) {
            onDispose {
                toast?.cancel()
                toast = null
            }
        }

        // The observer is re-registered if the lifecycle owner or view model changes and is always
        // removed on dispose, so a stale owner never keeps calling into the view model. Every
        // ON_RESUME, including the first and each return from a screen opened here, goes to
        // onScreenResumed.
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.onScreenResumed()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Replaces any visible toast with the one for the current sync status
        LaunchedEffect(state.syncStatus) {
            when (state.syncStatus) {
                AppsSyncStatus.UpdatingApps -> {
                    toast?.cancel()
                    toast = this@SettingsAppsActivity.showToast(R.string.updating_apps, Toast.LENGTH_SHORT)
                    viewModel.onSyncStatusHandled()
                }
                AppsSyncStatus.AllSet -> {
                    toast?.cancel()
                    toast = this@SettingsAppsActivity.showToast(R.string.all_set, Toast.LENGTH_SHORT)
                    viewModel.onSyncStatusHandled()
                }
                else -> {}
            }
        }

        when (state.dialog) {
            AppsDialogState.Confirmation -> {
                ConfirmationDialog(
                    onDismiss = { viewModel.onConfirmationResult(false) },
                    onConfirm = { viewModel.onConfirmationResult(true) },
                    message = stringResource(R.string.app_list_screen_confirmation),
                    confirmText = stringResource(R.string.app_list_screen_confirm),
                    dismissText = stringResource(android.R.string.cancel),
                )
            }
            AppsDialogState.Notice -> {
                ConfirmationDialog(
                    onDismiss = { viewModel.onNoticeResult(false) },
                    onConfirm = { viewModel.onNoticeResult(true) },
                    title = stringResource(R.string.notice_title),
                    message = stringResource(R.string.notice_message),
                    confirmText = stringResource(R.string.dialog_confirm),
                    dismissText = stringResource(R.string.dialog_dismiss),
                )
            }
            AppsDialogState.Warning -> {
                ConfirmationDialog(
                    onDismiss = { viewModel.onWarningResult(false) },
                    onConfirm = { viewModel.onWarningResult(true) },
                    title = stringResource(R.string.warning_title),
                    message = stringResource(R.string.warning_message),
                    confirmText = stringResource(R.string.dialog_confirm),
                    dismissText = stringResource(R.string.dialog_dismiss),
                )
            }
            AppsDialogState.PermissionRequest -> {
                // Keyed on the dialog value so the navigation runs once per arrival in
                // PermissionRequest, not on every recomposition; clearing the dialog afterwards
                // keeps returning to this screen from opening the request again.
                LaunchedEffect(state.dialog) {
                    navigator.navigate(Destination.PermissionRequest(false))
                    viewModel.onDialogHandled()
                }
            }
            // None and any other dialog value render nothing.
            AppsDialogState.None -> {}
            else -> {}
        }

        SettingsAppsScreen(
            state,
            onAppSelectionClick = { navigator.navigate(Destination.AppSelection) },
            onAppListScreenToggle = viewModel::onAppListScreenToggle,
            onAppListTextSizeClick = {
                if (state.isPremium) {
                    navigator.navigate(Destination.AppListTextSize)
                } else {
                    viewModel.onLockedFeatureClick(AppsSettingsViewModel.Feature.APP_LIST_TEXT_SIZE)
                }
            },
            onShowAppListIcons = viewModel::onShowAppListIcons,
            onAlwaysShowKeyboard = viewModel::onAlwaysShowKeyboard,
            onHiddenAppsClick = {
                if (state.isPremium) {
                    navigator.navigate(Destination.HiddenApps)
                } else {
                    viewModel.onLockedFeatureClick(AppsSettingsViewModel.Feature.HIDDEN_APPS_SELECTION)
                }
            },
            onFolderAppsAZToggle = viewModel::onFolderAppsAZToggle,
            onLockedFolderFilterClick = {
                viewModel.onLockedFeatureClick(AppsSettingsViewModel.Feature.FOLDER_FILTER_AZ)
            },
            onShowFolderAppsInRecents = viewModel::onShowFolderAppsInRecents,
            onRecentAppTrackingToggle = viewModel::onRecentAppTrackingToggle,
            onResyncClick = viewModel::onResyncClicked,
            onBack = ::finish,
        )
    }

    @Composable
    private fun SettingsAppsScreen(
        state: AppsSettingsState,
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
            onBackClick = onBack,
        ) {
            SettingsItem(
                title = stringResource(R.string.app_selection),
                showDivider = true,
                onClick = onAppSelectionClick,
            )
            SettingsSwitch(
                title = stringResource(
                    if (state.appListScreenEnabled) R.string.app_list_screen_on else R.string.app_list_screen_off
                ),
                checked = state.appListScreenEnabled,
                onCheckedChange = onAppListScreenToggle,
                showDivider = true,
            )
            SettingsItem(
                title = stringResource(R.string.app_list_text_size),
                showDivider = true,
                onClick = onAppListTextSizeClick,
            ) {
                // The badge marks the item as locked; the click still goes through
                // onAppListTextSizeClick, which decides between navigating and reporting a locked
                // feature.
                if (!state.isPremium) {
                    ProBadge(Modifier.padding(end = 16.dp))
                }
            }
            // The icons switch is left out entirely for non-premium users instead of being shown
            // locked.
            if (state.isPremium) {
                SettingsSwitch(
                    title = stringResource(R.string.show_app_list_icons),
                    checked = state.showAppListIcons,
                    onCheckedChange = onShowAppListIcons,
                    showDivider = true,
                )
            }
            SettingsSwitch(
                title = stringResource(R.string.always_show_keyboard),
                checked = state.alwaysShowKeyboard,
                onCheckedChange = onAlwaysShowKeyboard,
                showDivider = true,
            )
            SettingsItem(
                title = stringResource(R.string.hidden_apps),
                showDivider = true,
                onClick = onHiddenAppsClick,
            ) {
                if (!state.isPremium) {
                    ProBadge(Modifier.padding(end = 16.dp))
                }
            }
            // Non-premium users see a locked item titled with the "on" text, which only reports
            // the tap to the view model and never toggles the setting.
            if (state.isPremium) {
                SettingsSwitch(
                    title = stringResource(
                        if (state.folderAppsAZ) R.string.folder_apps_az_on else R.string.folder_apps_az_off
                    ),
                    checked = state.folderAppsAZ,
                    onCheckedChange = onFolderAppsAZToggle,
                    showDivider = true,
                )
            } else {
                SettingsItem(
                    title = stringResource(R.string.folder_apps_az_on),
                    showDivider = true,
                    onClick = onLockedFolderFilterClick,
                ) {
                    ProBadge(Modifier.padding(end = 16.dp))
                }
            }
            SettingsSwitch(
                title = stringResource(R.string.show_folder_apps_in_recents),
                checked = state.showFolderAppsInRecents,
                onCheckedChange = onShowFolderAppsInRecents,
                showDivider = true,
            )
            SettingsSwitch(
                title = stringResource(
                    if (state.recentAppTrackingEnabled) R.string.recent_app_tracking_on else R.string.recent_app_tracking_off
                ),
                checked = state.recentAppTrackingEnabled,
                onCheckedChange = onRecentAppTrackingToggle,
                showDivider = true,
            )
            // The last row has no divider and a highlighted trailing area holding the resync
            // control.
            SettingsItem(
                title = stringResource(R.string.resync_apps),
                showDivider = false,
                isLast = true,
                highlightTrailing = true,
            ) {
                ResyncButton(state.isSyncing, onResyncClick)
            }
        }
    }

    /**
     * A 48 dp tap target whose click is disabled while syncing, so repeated taps cannot start
     * overlapping resyncs. The spinner is drawn over the icon at the same size and fades in and
     * out over 400 ms.
     */
    @Composable
    private fun ResyncButton(isSyncing: Boolean, onClick: () -> Unit) {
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
            FadeVisibility(visible = isSyncing, durationMillis = 400) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }
    }
}
