/*
 * Serves app settings from Firebase Remote Config and publishes a fetch status plus keys changed
 * by each activation. fetchAndActivate does one forced fetch then activate, marking status
 * FETCHED_AND_ACTIVATED and emitting every known key. Real-time updates arrive through onUpdate,
 * which activates and emits only the changed keys. Getters read the active values directly, so
 * results change after any activation.
 */
package app.home

import app.config.RemoteConfigHelper
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.settings.HorizontalAlignment
import app.settings.OnboardingFirstTimeSettings
import app.settings.OnboardingMode
import timber.log.Timber

class RemoteConfigRepository(
    private val config: FirebaseRemoteConfig
) : RemoteConfigHelper, ConfigUpdateListener {

    /**
     * The one-slot buffer lets tryEmit succeed without suspending from Task callbacks; with no
     * subscriber the emission is simply lost, since there is no replay.
     */
    private val updates = MutableSharedFlow<Set<String>>(extraBufferCapacity = 1)
    /**
     * Starts NOT_READY and moves to FETCHED_AND_ACTIVATED or FAILED only through fetchAndActivate.
     */
    private val status = MutableStateFlow(RemoteConfigHelper.FetchStatus.NOT_READY)
    /**
     * Emitted as a whole after the first successful activation so subscribers refresh every
     * setting they watch.
     */
    private val knownKeys = setOf(
        "notification_dismiss",
        "notification_vibration_pattern_urgent",
        "notification_vibration_pattern_high",
        "notification_package_exceptions",
        "notification_hint_threshold",
        "notification_event_reporting_enabled",
        "join_beta_team_open",
        "feature_tip_jar",
        "notification_category_overrides_enabled",
        "notification_filter_category_overrides",
        "onboarding_guided_tour_enabled",
        "onboarding_treatment",
        "paywall_restore_steps_url"
    )

    init {
        // Registering here means updates can reach onUpdate before fetchAndActivate is called.
        config.addOnConfigUpdateListener(this)
    }

    override fun getNotificationPackageExceptions(): String {
        // An empty value, which is what Firebase returns for an unset key, or the fixed marker
        // value falls back to the Play Store package alone.
        return config.getString("notification_package_exceptions").let { packageExceptions ->
            if (packageExceptions.isEmpty() || packageExceptions == "configs:firebase") {
                "com.android.vending"
            } else {
                packageExceptions
            }
        }
    }

    override fun isNotificationCategoryOverridesEnabled() = config.getBoolean(
        "notification_category_overrides_enabled"
    )

    override fun isOnboardingGuidedTourEnabled() = config.getBoolean(
        "onboarding_guided_tour_enabled"
    )

    override fun getPaywallRestoreStepsUrl(): String {
        return config.getString("paywall_restore_steps_url")
    }

    override fun fetchAndActivate() {
        // A zero minimum interval forces a network fetch instead of using cached values; activate
        // runs only after the fetch succeeds.
        config
            .fetch(0L)
            .addOnFailureListener(::reportFailure)
            .addOnSuccessListener {
                Timber.d("Initial fetch complete")
                config
                    .activate()
                    .addOnFailureListener(::reportFailure)
                    .addOnSuccessListener {
                        Timber.d("Initial activate complete")
                        // Status is set before emitting, so subscribers reacting to the keys
                        // already see FETCHED_AND_ACTIVATED.
                        status.value = RemoteConfigHelper.FetchStatus.FETCHED_AND_ACTIVATED
                        updates.tryEmit(knownKeys)
                    }
            }
    }

    /**
     * Unset keys give Firebase defaults of 0 and false; each Long is narrowed with toInt, which
     * truncates values outside the Int range.
     */
    override fun getOnboardingSettings() = OnboardingFirstTimeSettings(
        onboardingAlignment = HorizontalAlignment.fromIndex(config.getLong("onboarding_alignment").toInt()),
        homescreenAppsFullScreenWidthPhone = config.getBoolean("onboarding_apps_full_width_enabled_phone"),
        homescreenAppsFullScreenWidthTablet = config.getBoolean("onboarding_apps_full_width_enabled_tablet"),
        dateWidgetEnabled = config.getBoolean("onboarding_date_widget_enabled"),
        timeWidgetEnabled = config.getBoolean("onboarding_time_widget_enabled"),
        batteryWidgetEnabled = config.getBoolean("onboarding_battery_widget_enabled"),
        statusBarEnabled = config.getBoolean("onboarding_status_bar_enabled"),
        notificationsGesturesEnabled = config.getBoolean("onboarding_allow_notifications_gestures"),
        homescreenGesturesEnabled = config.getBoolean("onboarding_allow_homescreen_gestures"),
        appsListGesturesEnabled = config.getBoolean("onboarding_allow_appslist_gestures"),
        verticalSpacingDp = config.getLong("onboarding_vertical_spacing_dp").toInt(),
        doubleTapGestureBehavior = config.getLong("onboarding_gesture_double_tap").toInt(),
        longPressGestureBehavior = config.getLong("onboarding_gesture_long_press").toInt(),
        swipeUpGestureBehavior = config.getLong("onboarding_gesture_swipe_up").toInt(),
        swipeDownGestureBehavior = config.getLong("onboarding_gesture_swipe_down").toInt(),
    )

    override fun isJoinBetaTeamOpen(): Boolean {
        return config.getBoolean("join_beta_team_open")
    }

    override fun getNotificationFilterCategoryOverrides(): String {
        return config.getString("notification_filter_category_overrides")
    }

    override fun isNotificationEventReportingEnabled() = config.getBoolean("notification_event_reporting_enabled")

    override fun isFeatureTipJar() = config.getBoolean("feature_tip_jar")

    override fun getOnboardingTreatment() = OnboardingMode.fromValue(config.getString("onboarding_treatment"))

    override fun getStatusFlow() = status.asStateFlow()

    override fun getNotificationHintThreshold(): Long {
        return config.getLong("notification_hint_threshold")
    }

    /**
     * Stream errors are only logged; status is left unchanged.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        Timber.e(error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        // New values are not visible to getters until this activation succeeds; failures are
        // logged without touching status.
        config
            .activate()
            .addOnSuccessListener {
                Timber.d("Remote config activation successful for: ${configUpdate.updatedKeys}")
                updates.tryEmit(configUpdate.updatedKeys)
            }
            .addOnFailureListener { Timber.e(it) }
    }

    override fun getUpdatesFlow() = updates.asSharedFlow()

    /**
     * Shared failure path for both fetch and activate.
     */
    private fun reportFailure(e: Exception) {
        Timber.e(e)
        status.value = RemoteConfigHelper.FetchStatus.FAILED
    }
}
