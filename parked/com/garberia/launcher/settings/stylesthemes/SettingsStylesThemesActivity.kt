/*
 * Renders the styles-and-themes settings screen with Jetpack Compose and sends its actions to
 * StylesThemesViewModel and an injected NavigationHandler. onCreate wraps the content in
 * SettingsTheme, gets the view model and passes it to the stateful SettingsStylesThemesContent
 * overload. That overload collects UI state, shows whichever dialog the state's dialogEvent names,
 * and hands values and view-model callbacks to the stateless overload that lays out the rows. A
 * font picked in the dialog goes back to the view model, or to a document picker when a custom
 * font must be imported first, and each dialog closes through clearDialog.
 */
package com.garberia.launcher.settings.stylesthemes

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alerts.AppAlertDialog
import app.intents.OpenFontContract
import app.settings.FontSource
import app.settings.SettingsDestination
import app.settings3.R
import badges.ProBadge
import com.garberia.launcher.settings.stylesthemes.StylesThemesViewModel.DialogEvent
import com.garberia.launcher.settings.stylesthemes.StylesThemesViewModel.FontTarget
import javax.inject.Inject
import navigation.NavigationHandler
import settings.design.widgets.ExpandableSettingsItem
import settings.design.widgets.FontPickerDialog
import settings.design.widgets.FontSettingItem
import settings.design.widgets.SettingsScreen
import settings.design.widgets.SettingsToggle
import settings.design.widgets.settingsItemText
import theme.SettingsTheme

class SettingsStylesThemesActivity : StylesThemesSettingsActivityBase() {

    /**
     * Read only from click handlers and an effect that run after composition starts; reading this
     * lateinit property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: NavigationHandler

    /**
     * Returns whatever the State holds at the moment of the call, so lambdas that call it later,
     * such as onFontSelected, see the state at tap time rather than at composition time.
     */
    private fun getState(uiStateFlow: State<StylesThemesViewModel.UiModel>) =
        uiStateFlow.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SettingsTheme {
                // viewModel() takes its owner from the composition, which here is this activity,
                // so the same instance survives recomposition and configuration changes.
                val viewModel = viewModel<StylesThemesViewModel>()
                SettingsStylesThemesContent(viewModel)
            }
        }
    }

    @Composable
    private fun SettingsStylesThemesContent(viewModel: StylesThemesViewModel) {
        // Collection follows the lifecycle and pauses while the activity is below STARTED; reading
        // its value during composition makes the screen recompose on each new UiModel.
        val uiStateFlow = viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Because the initial value is true, the first frames treat purchases as ready and show
        // the folder-animations toggle until the flow emits its first value.
        val isPurchasesReady = viewModel.purchasesReadyFlow.collectAsState(initial = true).value
        // Registered during composition so the launcher outlives recomposition; a null uri, as
        // when the picker is cancelled, imports nothing.
        val customFontLauncher =
            rememberLauncherForActivityResult(OpenFontContract()) { uri: Uri? ->
                if (uri != null) {
                    viewModel.importCustomFont(uri)
                }
            }

        // Only one dialog shows at a time, chosen by the current dialogEvent; EmptyEvent draws
        // nothing.
        when (val dialogEvent = getState(uiStateFlow).dialogEvent) {
            DialogEvent.EmptyEvent -> {
                /* No dialog */
            }

            is DialogEvent.FontPickerEvent -> {
                // Picks the font currently set for the target being edited, so that the dialog can
                // mark it; for example, APP_LIST yields appListFont.
                val currentFont =
                    when (dialogEvent.tool) {
                        FontTarget.HOME -> getState(uiStateFlow).homeFont
                        FontTarget.APP_LIST -> getState(uiStateFlow).appListFont
                        FontTarget.NOTIFICATIONS -> getState(uiStateFlow).notificationsFont
                    }
                // Font configuration in the picker is gated on uiModel.hasProUnlocked, which is
                // separate from the purchases flow that gates folder animations.
                FontPickerDialog.showFontPicker(
                    title = stringResource(R.string.font_picker_title),
                    fonts = getState(uiStateFlow).fonts,
                    selectedFont = currentFont,
                    canConfigureFonts = getState(uiStateFlow).hasProUnlocked,
                    onFontSelected = { newFont ->
                        if (newFont is FontSource.CustomFont) {
                            // Without pro, tapping a custom font sends the user to the upgrade
                            // path instead of opening the document picker.
                            if (!getState(uiStateFlow).hasProUnlocked) {
                                viewModel.onProUpgradeTapped()
                            } else {
                                val hasCustomFont = getState(uiStateFlow).hasCustomFont
                                // Taken case by case, the condition holds when no custom font is
                                // stored yet or when the tapped custom font is already the current
                                // one. For example, with hasCustomFont false the file picker
                                // always opens, and with hasCustomFont true and a different
                                // current font the stored custom font is selected directly.
                                if ((newFont != currentFont && !hasCustomFont) ||
                                    !hasCustomFont ||
                                    newFont == currentFont
                                ) {
                                    customFontLauncher.launch("*/*")
                                } else {
                                    viewModel.selectFont(dialogEvent.tool, newFont)
                                }
                            }
                        } else {
                            // Built-in fonts apply straight away, with no pro check here.
                            viewModel.selectFont(dialogEvent.tool, newFont)
                        }
                    },
                    onDismiss = { viewModel.clearDialog() }
                )
            }

            is DialogEvent.ProFeatureLockedEvent -> {
                // With the Unit key the effect runs once while this branch stays in composition.
                // Clearing the dialog afterwards changes dialogEvent, which removes the effect so
                // that the navigation is not repeated.
                LaunchedEffect(Unit) {
                    navigator.navigate(SettingsDestination.ProUpgradeDestination(false))
                    viewModel.clearDialog()
                }
            }

            is DialogEvent.FontsInfoEvent -> {
                // Confirming and dismissing both just clear the dialog event; the dialog changes
                // no settings.
                AppAlertDialog.AlertDialogWithMessage(
                    onDismissRequest = { viewModel.clearDialog() },
                    confirmButtonClick = { viewModel.clearDialog() },
                    title = stringResource(R.string.fonts),
                    subtitle = stringResource(R.string.fonts_info),
                    dialogConfirmButton = stringResource(android.R.string.ok)
                )
            }
        }

        // The layout overload gets state and callbacks only; note that isProUnlocked here carries
        // the purchases-ready value, not uiModel.hasProUnlocked.
        SettingsStylesThemesContent(
            uiModel = getState(uiStateFlow),
            onShortcutIconsToggle = viewModel::onShortcutIconsToggle,
            onFolderAnimationsToggle = viewModel::onFolderAnimationsToggle,
            isProUnlocked = isPurchasesReady,
            onFontsInfo = viewModel::onFontsInfoTapped,
            onTargetSelected = { target -> viewModel.openFontPicker(target) },
            onProUpgrade = viewModel::onProUpgradeTapped,
            onClose = ::finish
        )
    }

    /**
     * Stateless layout: every visible value comes from its parameters, and all actions go out
     * through the callbacks, apart from the two navigation rows that use navigator directly.
     */
    @Composable
    private fun SettingsStylesThemesContent(
        uiModel: StylesThemesViewModel.UiModel,
        onShortcutIconsToggle: (Boolean) -> Unit,
        onFolderAnimationsToggle: (Boolean) -> Unit,
        isProUnlocked: Boolean,
        onFontsInfo: () -> Unit,
        onTargetSelected: (StylesThemesViewModel.FontTarget) -> Unit,
        onProUpgrade: () -> Unit,
        onClose: () -> Unit
    ) {
        SettingsScreen(
            title = stringResource(R.string.styles_themes),
            onCloseButtonClick = onClose
        ) {
            settingsItemText(
                stringResource(R.string.themes),
                largeText = true,
                onClick = {
                    navigator.navigate(SettingsDestination.ThemesListDestination)
                }
            )
            settingsItemText(
                stringResource(R.string.icon_style),
                largeText = true,
                onClick = {
                    navigator.navigate(SettingsDestination.IconStyleDestination)
                }
            )
            // Both the label text and the switch position follow shortcutIconsEnabled, so the
            // label reads on or off to match.
            SettingsToggle.SettingsToggleItem(
                label = stringResource(
                    if (uiModel.shortcutIconsEnabled) R.string.shortcut_icons_on else R.string.shortcut_icons_off
                ),
                checked = uiModel.shortcutIconsEnabled,
                onCheckedChange = onShortcutIconsToggle,
                largeText = true
            )
            // When isProUnlocked is false, the row is a plain text item with a pro badge whose tap
            // calls onProUpgrade rather than changing any setting.
            if (isProUnlocked) {
                SettingsToggle.SettingsToggleItem(
                    label = stringResource(R.string.folder_animations),
                    checked = uiModel.folderAnimationsEnabled,
                    onCheckedChange = onFolderAnimationsToggle,
                    largeText = true
                )
            } else {
                settingsItemText(
                    stringResource(R.string.folder_animations),
                    showArrow = false,
                    largeText = true,
                    onClick = onProUpgrade,
                    trailingContent = ProBadge.trailing()
                )
            }
            // The fonts section has a header row with an info icon and, below it, one row per
            // FontTarget, each reporting its target through onTargetSelected.
            ExpandableSettingsItem.ExpandableSettingsSection(
                true,
                animated = false,
                showDivider = false,
                header = {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 6.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.fonts),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The icon takes 12dp of start padding before the clickable modifier is
                        // applied, so that padding is part of the tap area.
                        Icon(
                            imageVector = Icons.Default.Info,
                            contentDescription = stringResource(R.string.fonts_info),
                            modifier = Modifier.padding(start = 12.dp).clickable { onFontsInfo() }
                        )
                    }
                },
                content = {
                    FontSettingItem.showFontSettingItem(
                        label = stringResource(R.string.font_home),
                        currentFont = uiModel.homeFont,
                        onClick = { onTargetSelected(FontTarget.HOME) }
                    )
                    FontSettingItem.showFontSettingItem(
                        label = stringResource(R.string.font_app_list),
                        currentFont = uiModel.appListFont,
                        onClick = { onTargetSelected(FontTarget.APP_LIST) }
                    )
                    FontSettingItem.showFontSettingItem(
                        label = stringResource(R.string.font_notifications),
                        currentFont = uiModel.notificationsFont,
                        onClick = { onTargetSelected(FontTarget.NOTIFICATIONS) }
                    )
                }
            )
        }
    }
}
