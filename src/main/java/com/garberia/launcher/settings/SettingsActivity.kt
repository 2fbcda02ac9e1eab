/*
 * Settings hub activity that builds its navigator and then shows the settings screen in Compose,
 * handing it the view model, the navigator, the home app name and a share callback. It inherits
 * edge-to-edge drawing and orientation handling from its base class. SettingsEvent lists the user
 * actions the settings screen can report.
 */
package com.garberia.launcher.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.viewmodel.compose.viewModel
import intents.launchSharingIntent
import navigation.NavigationHandler
import app.design.theme.AppTheme
import app.settings3.SettingsLinkSource
import app.settings3.SettingsViewModel
import app.backup.GetPrivacySettings
import app.prefs.AppPreferences
import app.settings.navigation.SettingsNavigator
import app.util.getHomeAppName

class SettingsActivity : OrientationAwareActivity() {
    /**
     * Assigned in onCreate after super.onCreate; reading it before then throws, because it is
     * lateinit.
     */
    lateinit var navigator: NavigationHandler

    // The hub has no injected fields.
    override fun inject() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = SettingsNavigator(this, GetPrivacySettings(AppPreferences()))

        setContent {
            AppTheme {
                // viewModel() returns the same SettingsViewModel across recompositions and
                // configuration changes, scoped to this activity.
                val viewModel: SettingsViewModel = viewModel()
                SettingsScreen(
                    this,
                    viewModel,
                    navigator,
                    getHomeAppName(),
                    this::launchSharingIntent,
                )
            }
        }
    }

    /**
     * Each tap the screen can report is one case here. The objects carry no data, while
     * ProUpgradeTapped carries the user's free status and tap source, and FooterItemTapped carries
     * its link source.
     */
    sealed interface SettingsEvent {
        data class ProUpgradeTapped(
            val isFreeUser: Boolean,
            val source: UpgradeSource,
        ) : SettingsEvent {
            /**
             * Banner is the only upgrade source defined.
             */
            enum class UpgradeSource {
                Banner,
            }
        }
        data object ShowProBenefitsTapped : SettingsEvent

        data object HomescreenTapped : SettingsEvent
        data object GesturesTapped : SettingsEvent
        data object StylesAndThemesTapped : SettingsEvent
        data object WidgetsTapped : SettingsEvent
        data object NotificationFilterTapped : SettingsEvent
        data object ReopenLauncherTapped : SettingsEvent

        data object AppsTapped : SettingsEvent
        data object BackupAndRestoreTapped : SettingsEvent
        data object JalneZoTapped : SettingsEvent
        data object ChangeLanguageTapped : SettingsEvent

        data object SearchTapped : SettingsEvent

        data object SystemSettingsTapped : SettingsEvent
        data object PrivacySettingsTapped : SettingsEvent
        data object SetDefaultLauncherTapped : SettingsEvent
        data object ShareLauncherTapped : SettingsEvent

        data object AboutTapped : SettingsEvent
        data class FooterItemTapped(val source: SettingsLinkSource) : SettingsEvent
        data object JoinBetaTapped : SettingsEvent
        data object LeaveACommentTapped : SettingsEvent
    }
}
