/*
 * Collects the settings screen's analytics calls and its notification-mode state in one view
 * model. Most methods send a single fixed event to analyticsLogger. updateMode also writes the new
 * mode to prefs and pushes it to notificationModeLiveData before logging. The screen entry and
 * exit methods build property maps from prefs and ThemeManager. isProAvailableFlow turns
 * purchasesApi's configuration stream into a stream of the billing manager's Pro purchase result.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.ViewModel
import com.garberia.launcher.billing.BillingManager
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.persistence.extensions.appFilterMode
import com.garberia.launcher.persistence.extensions.notificationMode
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.helpers.NotificationModeLiveData
import app.remote.ThemeManager
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

/**
 * Sent as the utm_content value in the link that getPlayStoreUrl builds.
 */
private const val UTM_SOURCE_SHARE = "settings_share"

/**
 * Central place for all Settings-related AnalyticsLogger.log calls.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val analyticsLogger: AnalyticsLogger,
    private val prefs: Prefs,
    private val notificationModeLiveData: NotificationModeLiveData,
    private val purchasesApi: PurchasesApi,
    private val billingManager: BillingManager
) : ViewModel() {

    // -------------------------------------------------------------------------
    // DND / Notification modes
    // -------------------------------------------------------------------------
    fun getMode(): NotificationMode {
        // Reads prefs on every call, so callers always get the stored value and nothing is cached
        // here.
        return prefs.notificationMode
    }

    fun getPlayStoreUrl(): String {
        // The link is fixed except for utm_content, which comes from the constant at the top of
        // the file.
        return "https://play.google.com/store/apps/details?id=com.elrenex.launcher&referrer=utm_source=before_launcher&utm_medium=app&utm_campaign=7.4.0-0116525221&utm_content=$UTM_SOURCE_SHARE"
    }

    /**
     * Gives each mode the label used in analytics, so QUIET is logged as "dnd". The when has no
     * else branch, so a new NotificationMode value will not compile until it gets a label here.
     */
    private fun modeLabel(mode: NotificationMode): String = when (mode) {
        NotificationMode.QUIET -> "dnd"
        NotificationMode.PARTY -> "off"
        NotificationMode.NORMAL -> "on"
    }

    fun updateMode(mode: NotificationMode, screen: String) {
        // Read before the write below so that previous_mode holds the old value. Switching from
        // NORMAL to QUIET logs previous_mode "on" and new_mode "dnd".
        val previous = prefs.notificationMode
        val properties = mapOf(
            "new_mode" to modeLabel(mode),
            "previous_mode" to modeLabel(previous),
            "origin_screen" to screen
        )

        // Prefs is written before observers are notified, so anything that reads prefs when the
        // live data changes sees the new mode.
        prefs.notificationMode = mode
        notificationModeLiveData.setMode(mode)

        // Logged only after both updates, so if either of them throws, no event is sent.
        analyticsLogger.log(
            AnalyticsEvents.NOTIFICATIONS_MODE_CHANGED,
            properties
        )
    }

    // -------------------------------------------------------------------------
    // Navigation and system links
    // -------------------------------------------------------------------------

    fun goToSystemSettings() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_GO_TO_SYSTEM_SETTINGS)
    }

    fun setDefaultLauncher() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_SET_DEFAULT_LAUNCHER)
    }

    fun defaultLauncherSettingClicked() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_SET_DEFAULT_LAUNCHER)
    }

    fun clearRecentAppsHistory() {
        analyticsLogger.log(AnalyticsEvents.CLEAR_RECENT_APP_DATA)
    }

    fun changeFilterPref() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_FILTER_PREFERENCE_ENTRY)
    }

    fun joinBetaClicked() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_JOIN_BETA)
    }

    fun share() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_SHARE)
    }

    fun shareAppClicked() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_SHARE)
    }

    fun intoIt() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_INTO_IT)
    }

    fun intoItClicked() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_INTO_IT)
    }

    fun incognitoModeOn() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_INCOGNITO_MODE_ON)
    }

    fun incognitoModeOff() {
        analyticsLogger.log(AnalyticsEvents.SETTINGS_INCOGNITO_MODE_OFF)
    }

    // -------------------------------------------------------------------------
    // Footer social links
    // -------------------------------------------------------------------------

    fun beforeLogoClicked() {
        // All footer icons share one event name and are told apart only by the "target" property.
        analyticsLogger.log(
            AnalyticsEvents.SETTINGS_FOOTER_ICON_CLICK,
            mapOf("target" to "Before Labs Web")
        )
    }

    fun twitterLogoClicked() {
        analyticsLogger.log(
            AnalyticsEvents.SETTINGS_FOOTER_ICON_CLICK,
            mapOf("target" to "Twitter")
        )
    }

    fun youtubeLogoClicked() {
        analyticsLogger.log(
            AnalyticsEvents.SETTINGS_FOOTER_ICON_CLICK,
            mapOf("target" to "YouTube")
        )
    }

    // -------------------------------------------------------------------------
    // Settings screen lifecycle + Pro
    // -------------------------------------------------------------------------

    fun settingsScreenEntry(unFilteredApps: Long) {
        // The name of the global current theme is recorded as background_color.
        val currentTheme = ThemeManager.currentTheme

        val properties = buildMap {
            put("background_color", currentTheme.name)
            // The count is sent as a string, so 42 is sent as "42".
            put("count_of_unfiltered_apps", unFilteredApps.toString())

            // Incognito_mode is "On" when the prefs flag is set and "Off" otherwise, and the flag
            // is read from prefs at call time.
            if (prefs.isIncognitoMode) {
                put("Incognito_mode", "On")
            } else if (!prefs.isIncognitoMode) {
                put("Incognito_mode", "Off")
            }

            // Only the entry event carries Sort_type, taken from the enum name of the stored
            // filter mode.
            put("Sort_type", prefs.appFilterMode.name)
        }

        analyticsLogger.log(
            AnalyticsEvents.APPS_SCREEN_SETTINGS_ENTRY,
            properties
        )
    }

    fun settingsScreenExit(unFilteredApps: Long) {
        val currentTheme = ThemeManager.currentTheme

        // Builds the same keys as settingsScreenEntry except Sort_type.
        val properties = buildMap {
            put("background_color", currentTheme.name)
            put("count_of_unfiltered_apps", unFilteredApps.toString())

            if (prefs.isIncognitoMode) {
                put("Incognito_mode", "On")
            } else if (!prefs.isIncognitoMode) {
                put("Incognito_mode", "Off")
            }
        }
        analyticsLogger.log(
            AnalyticsEvents.SETTINGS_SCREEN_EXIT,
            properties
        )
    }

    fun settingsProBannerClicked() {
        // The source property marks this Pro upgrade tap as coming from the settings banner.
        analyticsLogger.log(
            AnalyticsEvents.PRO_UPGRADE_TAPPED,
            mapOf("source" to "settings_banner")
        )
    }

    /**
     * Each value from observeIsConfigured produces a fresh hasPurchasedPro() result. The
     * configured flag itself is only logged, so collectors receive the purchase state, rechecked
     * each time configuration emits.
     */
    fun isProAvailableFlow(): Flow<Boolean> = purchasesApi.observeIsConfigured().map {
            Timber.d("Purchases API ready: $it");

            billingManager.hasPurchasedPro()
        }

}
