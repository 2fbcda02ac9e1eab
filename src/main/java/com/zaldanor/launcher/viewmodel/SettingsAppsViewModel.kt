/*
 * Logs a Pro-upgrade tap to analytics, tagged with the ProFeature the user tapped.
 */
package com.zaldanor.launcher.viewmodel

import androidx.lifecycle.ViewModel
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import javax.inject.Inject

class SettingsAppsViewModel @Inject constructor(
    private val analyticsLogger: AnalyticsLogger,
) : ViewModel() {
    fun settingsProSignUpTapped(proFeature: ProFeature) {
        analyticsLogger.log(
            AnalyticsEvents.PRO_UPGRADE_TAPPED,
            mapOf("source" to proFeature.eventName)
        )
    }

    /**
     * eventName is the exact "source" string sent with PRO_UPGRADE_TAPPED; FOLDER_FILTER_AZ sends
     * "folder_apps_filter_az", which is not the lower-cased constant name.
     */
    enum class ProFeature(internal val eventName: String) {
        HIDDEN_APPS_SELECTION("hidden_apps_selection"),
        HIDDEN_APP_SEARCH_TOGGLE("hidden_app_search_toggle"),
        FOLDER_FILTER_AZ("folder_apps_filter_az")
    }
}
