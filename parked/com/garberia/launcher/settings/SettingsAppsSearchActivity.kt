/*
 * Shows the apps-search settings screen in Compose and passes every user choice to
 * SettingsAppsSearchViewModel. onCreate sets the themed content, and SearchSettingsContent
 * collects the view model's uiState and pro flag. It then shows a dialog, starts back navigation
 * or does nothing, depending on the content state. After that it always renders the two settings
 * rows through SettingsAppsSearchContent, whose callbacks lead back into the view model.
 */
package com.garberia.launcher.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garberia.launcher.settings.SettingsAppsSearchViewModel.SearchContentState
import components.SettingsButton
import components.SettingsScreen
import components.SettingsToggle
import design.R
import design.SettingsIcon
import dialogs.OptionsDialog
import events.NavigationEvent
import nav.Navigator
import theme.LauncherTheme
import javax.inject.Inject

class SettingsAppsSearchActivity : SettingsBaseActivity() {

    /**
     * Injected with the activity, before NavigateBackState is composed.
     */
    @Inject lateinit var navigator: Navigator

    /**
     * Reads both flows, then picks the extra UI for the current contentState before the screen
     * itself is composed.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    private fun SearchSettingsContent(
        viewModel: SettingsAppsSearchViewModel
    ) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Starts at true, so until the first value arrives the hidden-apps row is the real toggle
        // rather than the upgrade button.
        val proUpgradeEnabled by viewModel.proUpgradeEnabled.collectAsState(true)

        // Each dialog stays composed as long as contentState keeps its type, and its two callbacks
        // pass the user's answer to the view model.
        when (uiState.contentState) {
            is SearchContentState.OtherOptionsState -> OptionsDialog(
                content = stringResource(R.string.other_options_title),
                info = stringResource(R.string.other_options_message),
                positive = stringResource(R.string.dialog_positive),
                negative = stringResource(R.string.dialog_negative),
                onOff = { viewModel.setOtherOption(false) },
                onOn = { viewModel.setOtherOption(true) }
            )

            is SearchContentState.SearchOptionsState -> OptionsDialog(
                content = stringResource(R.string.search_options_title),
                info = stringResource(R.string.search_options_message),
                positive = stringResource(R.string.dialog_positive),
                negative = stringResource(R.string.dialog_negative),
                onOff = { viewModel.setSearchOption(false) },
                onOn = { viewModel.setSearchOption(true) }
            )

            is SearchContentState.NavigateBackState -> LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs this block once each time this branch enters
                // composition, so the result is dispatched before the view model is told to go
                // back.
                navigator.dispatch(NavigationEvent.SetResult(false))
                viewModel.navigateBack()
            }

            // IdleState and any other state add nothing, leaving only the settings screen below.
            SearchContentState.IdleState -> Unit

            else -> Unit
        }

        // Composed in every state, so an open dialog sits alongside the screen rather than
        // replacing it; onBack finishes the activity without dispatching a result.
        SettingsAppsSearchContent(
            showHiddenApps = uiState.showHiddenApps,
            onShowHiddenChange = viewModel::toggleShowHiddenAppsSearch,
            isPro = proUpgradeEnabled,
            onProUpgrade = viewModel::onProUpgradeTapped,
            appSearchEnabled = uiState.appSearchEnabled,
            onAppSearchChange = viewModel::toggleAppSearchEnabled,
            onBack = this::finish
        )
    }

    @Composable
    private fun SettingsAppsSearchContent(
        showHiddenApps: Boolean,
        onShowHiddenChange: (Boolean) -> Unit,
        isPro: Boolean,
        onProUpgrade: () -> Unit,
        appSearchEnabled: Boolean,
        onAppSearchChange: (Boolean) -> Unit,
        onBack: () -> Unit
    ) {
        SettingsScreen(
            title = stringResource(R.string.apps_search_title),
            onBackClicked = onBack
        ) {
            // Only pro users can change showHiddenApps; others get a button that only reports an
            // upgrade tap and always shows the off label.
            if (isPro) {
                SettingsToggle(
                    content = stringResource(
                        if (showHiddenApps) R.string.show_hidden_apps_on
                        else R.string.show_hidden_apps_off
                    ),
                    checked = showHiddenApps,
                    onChange = onShowHiddenChange,
                    showDivider = true
                )
            } else {
                SettingsButton(
                    content = stringResource(R.string.show_hidden_apps_off),
                    selected = false,
                    showDivider = true,
                    onClick = onProUpgrade,
                    icon = SettingsIcon.pro
                )
            }
            // Shown whether or not the user is pro, with its label chosen by the current value.
            SettingsToggle(
                content = stringResource(
                    if (appSearchEnabled) R.string.app_search_on
                    else R.string.app_search_off
                ),
                checked = appSearchEnabled,
                onChange = onAppSearchChange,
                showDivider = true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel() here is scoped to this activity, so the same instance survives recomposition
        // and configuration changes.
        setContent {
            LauncherTheme {
                SearchSettingsContent(viewModel())
            }
        }
    }
}
