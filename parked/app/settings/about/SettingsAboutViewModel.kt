/*
 * Backs the About screen with two actions, building a support link and logging tip jar clicks.
 * Privacy settings are read on each getSupportUrl call, so the link always reflects the current
 * consent.
 */
package app.settings.about

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import app.backup.GetPrivacySettings

internal class SettingsAboutViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val getPrivacySettings: GetPrivacySettings,
    private val appVersionName: String,
) : ViewModel() {

    fun getSupportUrl(baseUrl: String): String {
        // When promotions are not allowed, the base URL is returned unchanged.
        return if (getPrivacySettings().allowsSupportPromotions) {
            appendCampaignParams(baseUrl, "settings_support_us")
        } else {
            baseUrl
        }
    }

    /**
     * Log when a user clicks the tip jar option in settings.
     */
    fun logTipJarClick() {
        analyticsLogger.logEvent(
            AnalyticsEvent.SETTINGS_TIP_JAR_CLICK,
            mapOf(
                "source" to "about",
                "destination" to "stripe",
            ),
        )
    }

    private fun appendCampaignParams(baseUrl: String, content: String): String {
        val separator = '?'
        // For example, with appVersionName "1.2" this appends
        // "?utm_campaign=1.2&utm_source=example_app&utm_medium=app&utm_content=settings_support_us"
        // to baseUrl.
        return baseUrl +
            "$separator" +
            "utm_campaign=$appVersionName" +
            "&utm_source=example_app" +
            "&utm_medium=app" +
            "&utm_content=$content"
    }
}
