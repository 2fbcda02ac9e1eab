/*
 * Builds the settings hub as a Compose screen and maps each tap to view-model hooks and a
 * navigation target. SettingsScreen reads Pro status from a flow and compares homeAppName with
 * this app's label to decide which rows to show. It wraps handleEvent in a single onEvent lambda
 * that every row shares. handleEvent first calls the event's view-model hook, if it has one, and
 * then navigates when the event has a destination; sharing and rating never leave this screen.
 */
package com.garberia.launcher.settings

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.design.theme.AppTheme
import app.settings.SettingsDestination
import app.settings3.SettingsLinkSource
import app.settings3.SettingsViewModel
import com.garberia.launcher.settings.SettingsActivity.SettingsEvent
import com.garberia.launcher.settings.SettingsActivity.SettingsEvent.ProUpgradeTapped.UpgradeSource
import navigation.NavigationHandler
import settings.design.widgets.settingsItemText

/**
 * The settings hub: a row per settings screen, the Pro banner, the launcher and sharing rows and the
 * footer links. Each row raises a [SettingsEvent], which [handleEvent] logs and turns into a
 * navigation.
 */
@Composable
fun SettingsScreen(
    activity: Activity,
    viewModel: SettingsViewModel,
    navigator: NavigationHandler,
    homeAppName: String,
    share: (String) -> Unit,
) {
    // Keying remember on the view model keeps the same flow across recompositions, so collection
    // doesn't restart; isPro is false until the first emission, so the upgrade row shows first.
    val isPro by remember(viewModel) { viewModel.getPurchasesReadyFlow() }.collectAsState(false)
    // One lambda routes every row's event into handleEvent, together with this screen's view
    // model, navigator and share callback.
    val onEvent = { event: SettingsEvent -> handleEvent(event, viewModel, navigator, share) }
    // The reopen row shows while another launcher is the default home app.
    val isOtherLauncher = homeAppName != activity.applicationInfo.loadLabel(activity.packageManager).toString()

    settings.design.widgets.SettingsScreen(
        title = stringResource(R.string.settings_title),
        onBack = { navigator.navigate(SettingsDestination.BackDestination) },
    ) {
        // Pro users get a row that opens the benefits page directly; free users get the upgrade
        // row, whose event also reports the banner click to the view model.
        if (isPro) {
            settingsItemText(stringResource(R.string.settings_pro_features), onClick = { onEvent(SettingsEvent.ShowProBenefitsTapped) })
        } else {
            // Example: an event whose isFreeUser is true reaches handleEvent and opens the upgrade
            // page with isUserPro false.
            settingsItemText(stringResource(R.string.settings_go_pro), onClick = { onEvent(SettingsEvent.ProUpgradeTapped(true, UpgradeSource.Banner)) })
        }
        if (isOtherLauncher) {
            settingsItemText(stringResource(R.string.settings_reopen_launcher), subtitle = homeAppName, onClick = { onEvent(SettingsEvent.ReopenLauncherTapped) })
        }
        settingsItemText(stringResource(R.string.settings_home_screen), onClick = { onEvent(SettingsEvent.HomescreenTapped) })
        settingsItemText(stringResource(R.string.settings_styles_themes), onClick = { onEvent(SettingsEvent.StylesAndThemesTapped) })
        settingsItemText(stringResource(R.string.settings_widgets), onClick = { onEvent(SettingsEvent.WidgetsTapped) })
        settingsItemText(stringResource(R.string.settings_gestures), onClick = { onEvent(SettingsEvent.GesturesTapped) })
        settingsItemText(stringResource(R.string.settings_notification_filter), onClick = { onEvent(SettingsEvent.NotificationFilterTapped) })
        settingsItemText(stringResource(R.string.settings_apps), onClick = { onEvent(SettingsEvent.AppsTapped) })
        settingsItemText(stringResource(R.string.settings_search), onClick = { onEvent(SettingsEvent.SearchTapped) })
        settingsItemText(stringResource(R.string.settings_jalnezo), onClick = { onEvent(SettingsEvent.JalneZoTapped) })
        settingsItemText(stringResource(R.string.settings_backup_restore), onClick = { onEvent(SettingsEvent.BackupAndRestoreTapped) })
        settingsItemText(stringResource(R.string.settings_privacy), onClick = { onEvent(SettingsEvent.PrivacySettingsTapped) })
        // The per-app language screen exists from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settingsItemText(stringResource(R.string.settings_language), onClick = { onEvent(SettingsEvent.ChangeLanguageTapped) })
        }
        settingsItemText(stringResource(R.string.settings_system), onClick = { onEvent(SettingsEvent.SystemSettingsTapped) })
        // Always shown, with the current home app as its subtitle; it calls
        // onSetDefaultLauncherClick before navigating.
        settingsItemText(stringResource(R.string.settings_default_launcher), subtitle = homeAppName, onClick = { onEvent(SettingsEvent.SetDefaultLauncherTapped) })
        // Checked by a plain call on each composition rather than collected from a flow like
        // isPro.
        if (viewModel.isRemoteFeatureEnabled()) {
            settingsItemText(stringResource(R.string.settings_join_beta), onClick = { onEvent(SettingsEvent.JoinBetaTapped) })
        }
        // Rating and sharing don't navigate, because handleEvent returns no destination for them.
        settingsItemText(stringResource(R.string.settings_rate), onClick = { onEvent(SettingsEvent.LeaveACommentTapped) })
        settingsItemText(stringResource(R.string.settings_share), onClick = { onEvent(SettingsEvent.ShareLauncherTapped) })
        settingsItemText(stringResource(R.string.settings_about), onClick = { onEvent(SettingsEvent.AboutTapped) })
        // One button per SettingsLinkSource entry, in declaration order and spaced evenly across
        // the width.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            SettingsLinkSource.entries.forEach { source ->
                TextButton(onClick = { onEvent(SettingsEvent.FooterItemTapped(source)) }) {
                    // This when has no else, so adding a SettingsLinkSource entry fails to compile
                    // until the entry gets a label here.
                    val label = when (source) {
                        SettingsLinkSource.BeforeLogo -> R.string.settings_website
                        SettingsLinkSource.Twitter -> R.string.settings_twitter
                        SettingsLinkSource.YouTube -> R.string.settings_youtube
                    }
                    Text(stringResource(label), color = AppTheme.colors.buttonText)
                }
            }
        }
    }
}

/**
 * Called once per tap; each branch runs its view-model hook before the destination is chosen, and
 * the navigation, if any, happens last.
 */
private fun handleEvent(
    event: SettingsEvent,
    viewModel: SettingsViewModel,
    navigator: NavigationHandler,
    share: (String) -> Unit,
) {
    // Used as a value without an else, this when must cover every SettingsEvent, so a new event
    // type has to be mapped here before the code compiles.
    val destination = when (event) {
        is SettingsEvent.ProUpgradeTapped -> {
            viewModel.onBannerUpgradeClick()
            SettingsDestination.ProUpgradeDestination(isUserPro = !event.isFreeUser)
        }
        // Opens the same page as the upgrade path, but always as a Pro user and without
        // onBannerUpgradeClick.
        SettingsEvent.ShowProBenefitsTapped -> SettingsDestination.ProUpgradeDestination(isUserPro = true)
        SettingsEvent.HomescreenTapped -> SettingsDestination.HomeScreenDestination
        SettingsEvent.GesturesTapped -> SettingsDestination.GesturesDestination
        SettingsEvent.StylesAndThemesTapped -> SettingsDestination.StylesAndThemesDestination
        SettingsEvent.WidgetsTapped -> SettingsDestination.WidgetsDestination
        SettingsEvent.NotificationFilterTapped -> {
            viewModel.onFilterPreferenceClick()
            SettingsDestination.NotificationFilterDestination
        }
        // Opens the same selector as SetDefaultLauncherTapped, but without that branch's
        // view-model hook.
        SettingsEvent.ReopenLauncherTapped -> SettingsDestination.HomeSettingsSelectorDestination
        SettingsEvent.AppsTapped -> SettingsDestination.AppsDestination
        SettingsEvent.BackupAndRestoreTapped -> {
            viewModel.onBackupRestoreUpgradeClick()
            SettingsDestination.BackupRestoreDestination
        }
        SettingsEvent.JalneZoTapped -> SettingsDestination.JalneZoDestination
        SettingsEvent.ChangeLanguageTapped -> SettingsDestination.LanguageSystemDestination
        SettingsEvent.SearchTapped -> SettingsDestination.SearchDestination
        SettingsEvent.SystemSettingsTapped -> {
            viewModel.onSystemSettingsClick()
            SettingsDestination.SystemDestination
        }
        SettingsEvent.PrivacySettingsTapped -> SettingsDestination.PrivacySettingsDestination
        SettingsEvent.SetDefaultLauncherTapped -> {
            viewModel.onSetDefaultLauncherClick()
            SettingsDestination.HomeSettingsSelectorDestination
        }
        SettingsEvent.ShareLauncherTapped -> {
            viewModel.onShareClick()
            // getShareUrl is read after onShareClick, and the text goes to the caller's share
            // callback; null means no navigation follows.
            share(viewModel.getShareUrl())
            null
        }
        SettingsEvent.AboutTapped -> SettingsDestination.AboutDestination
        is SettingsEvent.FooterItemTapped -> {
            // The hook for the source runs first, then the page opens at the URL the view model
            // gives for that same source.
            when (event.source) {
                SettingsLinkSource.BeforeLogo -> viewModel.onWebsiteClick()
                SettingsLinkSource.Twitter -> viewModel.onTwitterClick()
                SettingsLinkSource.YouTube -> viewModel.onYouTubeClick()
            }
            SettingsDestination.WebsiteDestination(viewModel.getFooterLinkUrl(event.source))
        }
        SettingsEvent.JoinBetaTapped -> {
            viewModel.onJoinBetaClick()
            SettingsDestination.BetaTestersWebsiteDestination
        }
        SettingsEvent.LeaveACommentTapped -> {
            viewModel.onRateAppClick()
            // Rating is left entirely to onRateAppClick; no screen opens from here.
            null
        }
    }
    // A null destination, from share or rate, ends the handling without navigating.
    destination?.let(navigator::navigate)
}
