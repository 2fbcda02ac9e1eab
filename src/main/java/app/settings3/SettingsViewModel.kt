/*
 * Backs the settings screen. Click handlers log analytics events, and the link builders add
 * tracking parameters only when the stored privacy settings allow analytics. getPurchasesReadyFlow
 * turns each customer-info update into the result of the billing manager's connect(). No state is
 * kept beyond the injected services, so privacy settings are read again on every link request.
 */
package app.settings3

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.GetPrivacySettings
import restart.ContextLauncher
import app.purchase.PurchaseManager
import app.purchase.PurchaseService
import app.config.RemoteConfigHelper
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

class SettingsViewModel(
  private val context: Context,
  private val analyticsLogger: AnalyticsLogger,
  private val getPrivacySettings: GetPrivacySettings,
  private val purchasesApi: PurchaseService,
  private val billingManager: PurchaseManager,
  private val remoteConfigHelper: RemoteConfigHelper,
  private val appVersionName: String,
) : ViewModel() {

  fun onWebsiteClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_FOOTER_ICON_CLICK,
      mapOf("target" to "Acme Web")
    )
  }

  fun onFilterPreferenceClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_FILTER_PREFERENCE_ENTRY)
  }

  fun onSetDefaultLauncherClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_SET_DEFAULT_LAUNCHER)
  }

  fun getShareUrl(): String {
    var url = "https://play.google.com/store/apps/details?id=com.example.launcher"
    if (getPrivacySettings.read()
        .isAnalyticsEnabled
    ) {
      // With analytics on and appVersionName 1.2, the referrer value is URL-encoded, so its = and
      // & become %3D and %26 and it stays a single query parameter after referrer=.
      url += "&referrer=${
        URLEncoder.encode(
          "utm_source=acme_launcher&utm_medium=app&utm_campaign=app_${appVersionName}&utm_content=settings_share",
          Charsets.UTF_8.name()
        )
      }"
    }
    return url
  }

  /**
   * Each footer target maps to a base link with no query, which addUtmParams needs because it
   * appends starting with a question mark.
   */
  fun getFooterLinkUrl(source: SettingsLinkSource): String {
    val url = when (source) {
      SettingsLinkSource.BeforeLogo -> "https://www.acme.example"
      SettingsLinkSource.Twitter -> "https://twitter.com/acme"
      SettingsLinkSource.YouTube -> "https://www.youtube.com/channel/UC0000000000000000000000"
    }
    return if (getPrivacySettings.read()
        .isAnalyticsEnabled
    ) {
      url.addUtmParams("settings_footer")
    } else {
      url
    }
  }

  fun onSystemSettingsClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_GO_TO_SYSTEM_SETTINGS)
  }

  fun onIntoItClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_INTO_IT)
  }

  fun isRemoteFeatureEnabled(): Boolean {
    return remoteConfigHelper.isJoinBetaTeamOpen()
  }

  /**
   * A cold flow: each collection starts a fresh collection of the upstream customer-info flow.
   */
  private class PurchasesReadyFlow(
    private val upstream: Flow<Any>,
    private val viewModel: SettingsViewModel,
  ) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
      upstream.collect(PurchasesReadyCollector(collector, viewModel))
    }

    private class PurchasesReadyCollector(
      private val downstream: FlowCollector<Boolean>,
      private val viewModel: SettingsViewModel,
    ) : FlowCollector<Any> {

      override suspend fun emit(value: Any) {
        // The cast throws ClassCastException if upstream emits a non-Boolean; the value is only
        // logged, and downstream receives the connect() result instead.
        val newState = value as Boolean
        Logger.sink.info("Purchases API ready: $newState")
        downstream.emit(viewModel.billingManager.connect())
      }
    }
  }

  fun getPurchasesReadyFlow(): Flow<Boolean> {
    return PurchasesReadyFlow(purchasesApi.customerInfo2, this)
  }

  fun onJoinBetaClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_JOIN_BETA)
  }

  fun onRateAppClick() {
    ContextLauncher.openStoreListing(context)
  }

  fun onBackupRestoreUpgradeClick() {
    // The upgrade tap is logged only when connect() returns false.
    if (!billingManager.connect()) {
      analyticsLogger.log(AnalyticsEvent.PRO_UPGRADE_TAPPED,
        mapOf("source" to "settings_backup_restore")
      )
    }
  }

  fun onBannerUpgradeClick() {
    analyticsLogger.log(AnalyticsEvent.PRO_UPGRADE_TAPPED,
      mapOf("source" to "settings_banner")
    )
  }

  fun onShareClick() {
    // Two events are logged per share: a generic SHARE with content details, then the
    // settings-specific one.
    analyticsLogger.log(AnalyticsEvent.SHARE,
      mapOf(
        "CONTENT_TYPE" to "settings",
        "ITEM_ID" to "settings_" + appVersionName,
        "METHOD" to "Acme Launcher",
      )
    )

    analyticsLogger.log(AnalyticsEvent.SETTINGS_SHARE)
  }

  fun onTwitterClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_FOOTER_ICON_CLICK,
      mapOf("target" to "Twitter")
    )
  }

  fun onYouTubeClick() {
    analyticsLogger.log(AnalyticsEvent.SETTINGS_FOOTER_ICON_CLICK,
      mapOf("target" to "YouTube")
    )
  }

  // Appends the UTM tracking parameters to this URL.
  private fun String.addUtmParams(content: String): String {
    // For content settings_footer and version 1.2 this appends ?utm_campaign=1.2, then source and
    // medium, then utm_content=settings_footer; unlike getShareUrl, nothing here is URL-encoded.
    return "$this?utm_campaign=$appVersionName&utm_source=acme_launcher&utm_medium=app&utm_content=$content"
  }
}
