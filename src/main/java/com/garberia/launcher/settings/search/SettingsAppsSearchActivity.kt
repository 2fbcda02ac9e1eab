/*
 * Renders an app-search settings screen in Compose for an activity that gets a
 * SearchSettingsViewModel and observes its UI state. On each render the pending dialog event from
 * that state picks either a confirmation dialog, a one-shot navigation to the upgrade destination,
 * or nothing. The settings list is then drawn beside it, and its switch callbacks are bound
 * straight to view model methods. Dialog answers go back to the view model as true on confirm and
 * false on dismiss. The hidden-apps row is a real switch only when pro access is reported;
 * otherwise tapping it calls the upgrade handler.
 */
package com.garberia.launcher.settings.search

import app.alerts.AlertDialogWithMessage
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alerts.ProTextLabel
import com.zaldanor.launcher.R.string as StringRes
import app.settings.SettingsDestination
import javax.inject.Inject
import navigation.NavigationHandler
import com.zaldanor.launcher.R.string as SettingsStrings
import app.design.theme.AppTheme
import settings.design.widgets.SettingsScreen
import settings.design.widgets.settingsItemText
import settings.design.widgets.SwitchSettingsItem as settingsSwitchItem

class SettingsAppsSearchActivity : AppsSearchSettingsActivityBase() {
    /**
     * Field injection into a lateinit property, so it must be set before the locked-feature branch
     * reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: NavigationHandler

    @Composable
    private fun SearchSettingsContent(viewModel: SearchSettingsViewModel) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The initial value is true, so until the flow first emits, the hidden-apps row is drawn
        // as the pro switch rather than the locked entry.
        val hasProAccess = viewModel.proAccessFlow().collectAsState(true).value

        // Dialogs are composed alongside the settings list below, not in place of it, so the list
        // stays visible behind them.
        when (uiState.dialogEvent) {
            is SearchSettingsViewModel.DialogEvent.ShowHiddenAppsSearchDialog -> {
                AlertDialogWithMessage(
                    onDismiss = { viewModel.onHiddenAppsSearchDialogAnswered(false) },
                    onConfirm = { viewModel.onHiddenAppsSearchDialogAnswered(true) },
                    title = stringResource(SettingsStrings.showHiddenDialogTitle),
                    message = stringResource(SettingsStrings.showHiddenDialogMessage),
                    confirmButtonLabel = stringResource(SettingsStrings.confirmLabel),
                    dismissButtonLabel = stringResource(SettingsStrings.cancelLabel),
                )
            }

            is SearchSettingsViewModel.DialogEvent.AppSearchEnabledDialog -> {
                AlertDialogWithMessage(
                    onDismiss = { viewModel.onAppSearchDialogAnswered(false) },
                    onConfirm = { viewModel.onAppSearchDialogAnswered(true) },
                    title = stringResource(SettingsStrings.appSearchDialogTitle),
                    message = stringResource(SettingsStrings.appSearchDialogMessage),
                    confirmButtonLabel = stringResource(SettingsStrings.confirmLabel),
                    dismissButtonLabel = stringResource(SettingsStrings.cancelLabel),
                )
            }

            is SearchSettingsViewModel.DialogEvent.ProFeatureLocked -> {
                // Keyed on Unit, the effect runs once while this branch remains composed. Clearing
                // the event afterwards takes the state out of this branch, so a later locked event
                // re-enters it and launches navigation again.
                LaunchedEffect(Unit) {
                    navigator.navigate(SettingsDestination.ProUpgradeDestination(false))
                    viewModel.clearDialogEvent()
                }
            }

            // No dialog is pending, so nothing extra is composed.
            SearchSettingsViewModel.DialogEvent.Empty -> {}
        }

        // Handlers are bound references to the view model, so each toggle reaches it directly.
        // Back calls finish and closes the activity.
        SettingsAppsSearchContent(
            showHiddenAppsSearch = uiState.showHiddenAppsSearch,
            onShowHiddenAppsSearchToggled = viewModel::onShowHiddenAppsSearchToggled,
            hideHomeScreenAppsFromGestureSearch = uiState.hideHomeScreenAppsFromGestureSearch,
            onHideHomeScreenAppsToggled = viewModel::onHideHomeScreenAppsToggled,
            hasProAccess = hasProAccess,
            onProUpgradeTapped = viewModel::onProUpgradeTapped,
            appSearchEnabled = uiState.appSearchEnabled,
            onAppSearchToggled = viewModel::onAppSearchToggled,
            autoAppLaunchEnabled = uiState.autoAppLaunchEnabled,
            onAutoAppLaunchToggled = viewModel::onAutoAppLaunchToggled,
            onBack = ::finish,
        )
    }

    /**
     * Takes every value and callback as a parameter and holds no state of its own, so what it
     * draws depends only on its arguments.
     */
    @Composable
    private fun SettingsAppsSearchContent(
        showHiddenAppsSearch: Boolean,
        onShowHiddenAppsSearchToggled: (Boolean) -> Unit,
        hideHomeScreenAppsFromGestureSearch: Boolean,
        onHideHomeScreenAppsToggled: (Boolean) -> Unit,
        hasProAccess: Boolean,
        onProUpgradeTapped: () -> Unit,
        appSearchEnabled: Boolean,
        onAppSearchToggled: (Boolean) -> Unit,
        autoAppLaunchEnabled: Boolean,
        onAutoAppLaunchToggled: (Boolean) -> Unit,
        onBack: () -> Unit,
    ) {
        SettingsScreen(
            title = stringResource(SettingsStrings.screenTitle),
            onBack = onBack,
        ) {
            // Gates only the hidden-apps row. The other three switches are shown whatever the
            // access state.
            if (hasProAccess) {
                // The label resource follows the checked state, for example the On label when
                // showHiddenAppsSearch is true. The same pattern is used for the next two
                // switches.
                settingsSwitchItem(
                    text = stringResource(
                        if (showHiddenAppsSearch) SettingsStrings.hiddenAppsSearchLabelOn
                        else SettingsStrings.hiddenAppsSearchLabel
                    ),
                    checked = showHiddenAppsSearch,
                    onCheckedChange = onShowHiddenAppsSearchToggled,
                    enabled = true,
                )
            } else {
                // Without pro access the entry leads to the upgrade screen instead of toggling
                settingsItemText(
                    text = stringResource(SettingsStrings.hiddenAppsSearchLabel),
                    onClick = onProUpgradeTapped,
                ) { ProTextLabel() }
            }
            settingsSwitchItem(
                text = stringResource(
                    if (appSearchEnabled) SettingsStrings.appSearchLabelOn
                    else SettingsStrings.appSearchLabel
                ),
                checked = appSearchEnabled,
                onCheckedChange = onAppSearchToggled,
                enabled = true,
            )
            settingsSwitchItem(
                text = stringResource(
                    if (hideHomeScreenAppsFromGestureSearch) SettingsStrings.hideHomeLabelOn
                    else SettingsStrings.hideHomeLabel
                ),
                checked = hideHomeScreenAppsFromGestureSearch,
                onCheckedChange = onHideHomeScreenAppsToggled,
                enabled = true,
            )
            // Unlike the switches above, this label does not change with the checked state.
            settingsSwitchItem(
                text = stringResource(StringRes.autoAppLaunchLabel),
                checked = autoAppLaunchEnabled,
                onCheckedChange = onAutoAppLaunchToggled,
                enabled = true,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // viewModel() is scoped to the activity as the ViewModelStoreOwner, so the same
                // instance and its state survive recomposition and configuration changes.
                val viewModel = viewModel<SearchSettingsViewModel>()
                SearchSettingsContent(viewModel)
            }
        }
    }
}
