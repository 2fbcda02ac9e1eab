package app.viewmodels

import V9.a_2
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.access.CanReadInstalledApps
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.appinfo.AppInfoRepository
import app.appinfo.NotificationsManager
import app.apps.ViewModelAppsInstalledHelper
import app.billing.HasProStatus
import app.coroutines.DispatcherProvider
import app.device.isLowRamDevice
import app.di.NotificationBuilderProvider
import app.folders.savedFolders
import app.gestures.GesturesObserver
import app.gestures.LaunchAppActionRepository
import app.layout.sizeClassOf
import app.notification.NotificationInfo
import app.onboarding.GuidedTourDirection
import app.onboarding.GuidedTourPage
import app.onboarding.GuidedTourStep
import app.onboarding.GuidedTourSteps
import app.onboardingflow.FlowAEligibilityResolver
import app.onboardingflow.FlowAOnboardingController
import app.permissions.NotificationListenerConnectionLiveData
import app.permissions.RemoteConfigHelper
import app.permissions.isAppLocked
import app.platform.EinkDeviceDetector
import app.platform.PendingIntentCache
import app.prefs.SharedPreferencesManager
import app.remote.FirestoreManager
import app.remote.ThemeManager
import app.settings.FormFactor
import app.settings.GestureAction
import app.settings.OnboardingMode
import app.settings.OnboardingState
import app.settings.OverlayMode
import app.sorting.SortType
import app.usecases.FolderAppSorter
import app.usecases.FoldersObserver
import app.usecases.PrivacySettings
import app.usecases.RecentAppsObserver
import app.usecases.SyncAllAppInfo
import app.usecases.ViewModelNotificationServiceStatus
import app.users.UserCache
import app.util.formatDate
import app.util.isWorkProfile
import app.util.selectionKey
import app.util.toUserId
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.exceptions.LauncherCategoryNotFoundException
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class LauncherViewModel @Inject constructor(
    @ApplicationContext context: Context,
    formFactor: FormFactor,
    private val appInfoManager: AppInfoRepository,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    private val dispatchers: DispatcherProvider,
    private val einkDeviceDetector: EinkDeviceDetector,
    private val analyticsLogger: AnalyticsLogger,
    private val notificationsManager: NotificationsManager,
    private val appsInstalledHelper: ViewModelAppsInstalledHelper,
    private val firestoreManager: FirestoreManager,
    private val pendingIntentCache: PendingIntentCache,
    private val prefs: SharedPreferencesManager,
    private val observeNotificationServiceStatus: ViewModelNotificationServiceStatus,
    private val syncAllAppInfo: SyncAllAppInfo,
    private val userCache: UserCache,
    private val resources: Resources,
    private val notificationBuilderProvider: NotificationBuilderProvider,
    private val observeGestures: GesturesObserver,
    private val notificationManager: NotificationManager,
    private val canReadInstalledApps: CanReadInstalledApps,
    private val launchAppActionRepository: LaunchAppActionRepository,
    private val observeFolders: FoldersObserver,
    private val observeRecentApps: RecentAppsObserver,
    private val sortFolderApps: FolderAppSorter,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val getPrivacySettings: PrivacySettings,
    private val flowAEligibilityResolver: FlowAEligibilityResolver,
    private val flowAOnboardingController: FlowAOnboardingController,
    private val hasProStatus: HasProStatus
) : ViewModel() {

    // This limit is compared with ==, so it only stops further matching once exactly 8 functions
    // have matched.
    private val installMatchLimit: Long = 8 // Once this many launcher functions have matched, the remaining ones are skipped.
    private val isInstalledOnWorkProfile: Boolean = context.isWorkProfile()
    private val packageName: String = context.packageName
    private val isLowRamDevice: Boolean = context.isLowRamDevice()

    private data class GuidedTourPrefs(
        val introComplete: Boolean,
        val eligible: Boolean,
        val finished: Boolean,
        val stepIndex: Int
    )

    // This is read once at construction, so it stays fixed for the ViewModel's lifetime even after
    // intro step one is completed.
    private val firstTimeUser = !prefs.getIntroOnboardingStepOne()

    private val guidedTourState: MutableStateFlow<LaunchState> =
        MutableStateFlow(LaunchState.Uninitialized)
    private val notificationEvents: Flow<LaunchState> =
        guidedTourState.asStateFlow().filterNotNull()
    private val onboardingState: StateFlow<OnboardingState> =
        flowAOnboardingController.stateFlow

    // The treatment is re-resolved whenever remote config updates or onboarding state changes.
    // onStart emits one placeholder set so that combine can produce a value before any config
    // update arrives.
    private val onboardingTreatment: StateFlow<OnboardingMode> =
        combine(
            remoteConfigHelper.configUpdates().onStart { emit(emptySet()) },
            onboardingState
        ) { _, state ->
            flowAEligibilityResolver.resolve(remoteConfigHelper.onboardingTreatment(), firstTimeUser, state.introComplete)
        }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                flowAEligibilityResolver.resolve(
                    remoteConfigHelper.onboardingTreatment(),
                    firstTimeUser,
                    onboardingState.value.introComplete
                )
            )

    private val isFlowAActive: StateFlow<Boolean> =
        combine(onboardingTreatment, onboardingState) { treatment, state ->
            treatment is OnboardingMode.FlowA && !state.introComplete
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // isPro is re-read every time the onboarding state emits. Pro changes that happen without an
    // onboarding state change are not picked up here.
    private val proStatus: StateFlow<Boolean> = onboardingState
        .map { hasProStatus.isPro() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, hasProStatus.isPro())

    private val isGuidedTourEnabled: StateFlow<Boolean> = remoteConfigHelper.configUpdates()
        .onStart { emit(emptySet()) }
        .map { remoteConfigHelper.isOnboardingTourEnabled() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, remoteConfigHelper.isOnboardingTourEnabled())

    private val appMatchingEnabled = MutableStateFlow(false)
    private val tourDone = MutableStateFlow(false)

    data class GuidedTourUiState(
        val isVisible: Boolean,
        val stepIndex: Int,
        val step: GuidedTourStep?
    )

    private val pendingGuidedTourStep = MutableSharedFlow<GuidedTourDirection>(extraBufferCapacity = 1)
    private val commandFlow: SharedFlow<GuidedTourDirection> = pendingGuidedTourStep.asSharedFlow()
    private var guidedTourStep: GuidedTourPage? = null
    private var pendingGuidedTourStepIndex: Int? = null

    // The tour is visible only when it is enabled remotely, the treatment is FlowA, the intro is
    // complete, the user is eligible, the tour is not finished, app matching allows it, and it was
    // not dismissed this session.
    private val uiState: StateFlow<GuidedTourUiState> = combine(
        prefs.changes()
            .onStart { emit(prefs) }
            .map {
                GuidedTourPrefs(
                    introComplete = it.getIntroOnboardingStepOne(),
                    eligible = it.isGuidedTourEligible(),
                    finished = it.isGuidedTourFinished(),
                    stepIndex = it.getGuidedTourStepIndex()
                )
            }
            .distinctUntilChanged(),
        isGuidedTourEnabled,
        onboardingTreatment,
        appMatchingEnabled,
        tourDone
    ) { tourPrefs, tourEnabled, treatment, canShow, dismissed ->
        val stepIndex = tourPrefs.stepIndex.coerceIn(0, GuidedTourSteps.lastIndex)
        val isVisible = tourEnabled && treatment is OnboardingMode.FlowA && tourPrefs.introComplete &&
            tourPrefs.eligible && !tourPrefs.finished && canShow && !dismissed
        GuidedTourUiState(isVisible, stepIndex, if (isVisible) GuidedTourSteps.steps.getOrNull(stepIndex) else null)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        GuidedTourUiState(false, prefs.getGuidedTourStepIndex().coerceIn(0, GuidedTourSteps.lastIndex), null)
    )

    // OverlayBypass is used only when the guided tour is enabled and the treatment is FlowA.
    // Otherwise the legacy pushdown applies.
    private val overlayBypassState: StateFlow<OverlayMode> =
        combine(isGuidedTourEnabled, onboardingTreatment) { tourEnabled, treatment ->
            if (tourEnabled && treatment is OnboardingMode.FlowA) OverlayMode.OverlayBypass else OverlayMode.LegacyPushdown
        }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                if (isGuidedTourEnabled.value && onboardingTreatment.value is OnboardingMode.FlowA) {
                    OverlayMode.OverlayBypass
                } else {
                    OverlayMode.LegacyPushdown
                }
            )

    private var reviewDelayMinutes = 1440

    sealed interface LaunchState {
        data object Uninitialized : LaunchState
        data object FreshInstall : LaunchState
        data object RecurringLaunch : LaunchState
    }

    init {
        a_2.a.k("isInstalledOnWorkProfile=$isInstalledOnWorkProfile")
        analyticsLogger.setUserProperty("is_eink_device", einkDeviceDetector.isEinkDevice())
        analyticsLogger.setUserProperty("form_factor", if (formFactor is FormFactor.Tablet) "tablet" else "phone")

        // User properties are refreshed on every remote config update so that analytics reflect
        // the current treatment.
        remoteConfigHelper.configUpdates()
            .onEach { trackOnboarding() }
            .launchIn(viewModelScope)

        // On the first launch the installed apps are loaded; emits whether that happened
        val appsLoaded = flow {
            if (!shouldLoadAppInfo()) {
                emit(false)
                return@flow
            }
            prefs.setOsVersion(Build.VERSION.RELEASE)
            prefs.setLanguage(Locale.getDefault().language)
            prefs.setAppVersionCode(11900)
            // The result is only logged. The flow emits true even when loading failed, as long as
            // no exception escaped.
            val loadAppInfoSuccess = loadAppInfo()
            a_2.a.q("loadAppInfoSuccess=$loadAppInfoSuccess")
            emit(true)
        }
            .flowOn(dispatchers.io())
            .timeout(7.5.seconds)
            .catch { emit(false) }

        val remoteConfigInitialized = remoteConfigHelper.initState
            .mapNotNull { it }
            .onStart {
                if (prefs.getIntroOnboardingStepOne()) {
                    a_2.a.a("Skipping remote config wait")
                    emit(RemoteConfigHelper.InitState.CACHED)
                }
            }
            .timeout(7.5.seconds)
            .catch { emit(RemoteConfigHelper.InitState.CACHED) }
            .onEach { status -> a_2.a.a("remoteConfigInitialized=$status") }
            .take(1)

        // combine waits for both appsLoaded and remoteConfigInitialized to emit once before this
        // block runs. Both sources are bounded by a 7.5 second timeout that falls back to a value,
        // so the block runs even if loading or remote config stalls.
        combine(appsLoaded, remoteConfigInitialized) { isFirstTimeUser, remoteConfigStatus ->
            a_2.a.q("isFirstTimeUser=$isFirstTimeUser, remoteConfigInitialized=$remoteConfigStatus")
            loadThemePresets()
            trackOnboarding()
            // The flag is true only when shouldLoadAppInfo found an empty repository and the load
            // block ran to its emit. A timeout or exception emits false, so such a launch is
            // treated as recurring and first-time settings are not applied.
            if (isFirstTimeUser) {
                trackFirstLaunch()
                val settings = remoteConfigHelper.firstTimeSettings()
                prefs.setCoachmarksEnabled(settings.coachmarksEnabled)
                prefs.setHomeScreenAlignment(
                    if (formFactor is FormFactor.Tablet) settings.tabletHomeScreenAlignment else settings.phoneHomeScreenAlignment
                )
                prefs.setClockEnabled(settings.clockEnabled)
                prefs.setWidgetsEnabled(settings.widgetsEnabled)
                prefs.setBatteryEnabled(settings.batteryEnabled)
                prefs.setDateEnabled(settings.dateEnabled)
                prefs.setHomeAppsCount(settings.homeAppsCount)
                prefs.setSwipeUpAction(settings.swipeUpAction)
                prefs.setSwipeDownAction(settings.swipeDownAction)
                prefs.setAppIconsEnabled(settings.appIconsEnabled)
                prefs.setAppDrawerEnabled(settings.appDrawerEnabled)
                prefs.setAccentColor(settings.accentColor)
                guidedTourState.value = LaunchState.FreshInstall
            } else {
                guidedTourState.value = LaunchState.RecurringLaunch
            }
        }.launchIn(viewModelScope)
    }

    private fun clearPendingStep() {
        guidedTourStep = null
        pendingGuidedTourStepIndex = null
    }

    private suspend fun showNotification(title: String, text: String, tag: String): Boolean {
        val notificationInfo =
            NotificationInfo.NotificationInfoBuilder(
                key = "${System.currentTimeMillis().toString()}|" + packageName,
                userId = Process.myUserHandle().toUserId(),
                appPackage = packageName,
                fromAppPlatform = resources.getString(R.string.notification_from_platform),
                groupKey = 0,
                postTime = Date().time,
                channel = tag
            )
                .setTitle(title)
                .setBodyText(text)
                .build()

        val result = notificationsManager.postNotification(notificationInfo)

        return result
    }

    private suspend fun reloadLauncherApps(
        launcherApps: List<AppInfo>,
        onboardingApps: List<AppInfo>
    ) {

        // Despite the name, this keeps apps of the current process user only. Apps from other
        // profiles are never matched or changed here.
        val appsOnWorkProfile =
            onboardingApps.filter { it.userId == Process.myUserHandle().toUserId() }
        // Loop through each launcher category and copy the existing launcher app's settings onto the first matching installed app
        val listOfLauncherScreens = firestoreManager.getLauncherCategories()
        // For each category, any() stops at the first item that yields a matched pair. Only that
        // pair gets the stored launcher settings copied onto it.
        listOfLauncherScreens.forEach { appList ->
            val matched = appList.items.any { appItem ->
                val matchedByActivity = appItem.activityName.isNotEmpty()
                val onboardingApp = appsOnWorkProfile.firstOrNull {
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)

                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                // It first matches by app name of the found installed app. If onboardingApp is
                // null it compares against a null name, then falls back to package/activity
                // matching.
                val launcherApp = launcherApps.firstOrNull { it.appName == onboardingApp?.appName }
                    ?: launcherApps.firstOrNull {
                        if (appItem.activityName.isNotEmpty()) {
                            it.packageName.equals(appItem.packageName, true) &&
                                    it.activityName.equals(appItem.activityName, true)
                        } else {
                            it.packageName.equals(appItem.packageName, true)
                        }
                    }
                if (launcherApp != null && onboardingApp != null) {
                    onboardingApp.isCategoryApp = launcherApp.isCategoryApp
                    onboardingApp.categoryLabel = launcherApp.categoryLabel
                    onboardingApp.notificationsEnabled = launcherApp.notificationsEnabled
                    onboardingApp.matchedByActivity = matchedByActivity
                    true
                } else {
                    false
                }
            }
            // A category with no match is reported as a non-fatal exception that lists the current
            // user's installed apps as "name|package".
            if (!matched) {
                a_2.a.a("App NOT found category [${appList.category}]")
                val exception = LauncherCategoryNotFoundException(
                    appList.category,
                    appsOnWorkProfile.map { "${it.appName}|${it.packageName}" }
                )
                a_2.a.e(exception)
            }
        }

        firestoreManager.getNotificationsDisabledApps().forEach { disabledPackage ->
            appsOnWorkProfile.firstOrNull { it.packageName.equals(disabledPackage, true) }
                ?.notificationsEnabled = false
        }

        // Remember which installed app serves as the phone app
        firestoreManager.getLauncherCategories()
            .firstOrNull { it.category == "phone" }
            ?.items
            ?.forEach { appItem ->
                val phoneApp = appsOnWorkProfile.firstOrNull {
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)
                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                if (phoneApp != null) {
                    prefs.setPhoneAppPackage(appItem.packageName)
                    prefs.setPhoneAppActivity(appItem.activityName)
                }
            }

        appsOnWorkProfile.forEach { app ->
            if (prefs.isAppLocked(app)) {
                a_2.a.a("LockedApp: ${app.packageName}")
                app.notificationsEnabled = false
            }
            val launcherApp = launcherApps.firstOrNull {
                if (app.activityName.isNotEmpty()) {
                    it.packageName.equals(app.packageName, true) &&
                            it.activityName.equals(app.activityName, true)
                } else {
                    it.packageName.equals(app.packageName, true)
                }
            }
            // Only a stored category app overrides category fields. Non-category matches leave the
            // installed app's values as they are.
            if (launcherApp != null && launcherApp.isCategoryApp) {
                app.isCategoryApp = launcherApp.isCategoryApp
                app.categoryLabel = launcherApp.categoryLabel
            }
        }
        a_2.a.a("reloadLauncherApps: COMPLETED")

        // The sync runs after all in-memory changes to the installed app objects.
        syncAllAppInfo.sync()
    }

    private fun notifyAppUpdate() {
        if (!prefs.isNotificationListenerEnabled()){
            a_2.a.k("Ignoring app update push notification, notification listener is disabled!")
            return
        }
        val title = resources.getString(R.string.app_update_whats_new, "9.2.0-99746816453")
        val message = resources.getString(R.string.app_update_available_details)
        val channelId = "com.zaldanor.launcher.update"
        val id = randomNotificationId()

        val activityTitle = "ChannelLauncher"

        // This API only exists post O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = notificationManager
            val channel = NotificationChannel(channelId, activityTitle, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(true)
            nm.createNotificationChannel(channel)
        }

        // On Android 13 and later the notification goes to the launcher's own notification list instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModelScope.launch {
                val result = showNotification(title, message, "NewUpdate")
                a_2.a.q("Internal notification creation result: $result")

            }

        } else {
            val builder = notificationBuilderProvider.get()
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setChannelId(channelId)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.app_icon
                    )
                )

            notificationManager.notify("NewUpdate", id, builder.build())
        }
    }

    private fun notifySayThanks() {
        val messageHeader = resources.getString(R.string.say_thanks)
        val message = resources.getString(R.string.reload_signin_email_done)
        val channelId = "com.zaldanor.launcher.thanks"
        val id = randomNotificationId()

        val activityTitle = "ChannelLauncher"

        // This API only exists post O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = notificationManager
            val channel = NotificationChannel(channelId, activityTitle, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(true)
            nm.createNotificationChannel(channel)
        }

        // On Android 13 and later the notification goes to the launcher's own notification list instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModelScope.launch {
                val result = showNotification(messageHeader, message, "SayThanks")
                a_2.a.q("Internal notification creation result: $result")

            }

        } else {
            val builder = notificationBuilderProvider.get()
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(messageHeader)
                .setContentText(message)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(channelId)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.app_icon
                    )
                )

            notificationManager.notify("SayThanks", id, builder.build())
        }
    }

    private fun markTourDone() {
        clearPendingStep()
        tourDone.value = true
        // The pending step is cleared first so that a late onStepSelected cannot rewrite the step
        // index after the tour ended.
        prefs.setGuidedTourFinished(true)
    }

    // Random().nextInt(8999) returns 0 to 8998, so ids fall in 1000 to 9998 and never collide with
    // small fixed ids.
    private fun randomNotificationId() =
        Random().nextInt(8999) + 1000  // create id within range: 1000 - 9998

    // If no app record matches, the choice becomes the default for unknown apps instead of
    // failing. That branch always returns true.
    private suspend fun upsertAppInfo(
        notification: NotificationInfo,
        showInDrawer: Boolean
    ): Boolean =
        withContext(dispatchers.io()) {
            val appInfo = findAppInfo(notification)?.apply {
                notificationsEnabled = showInDrawer
            }
            if (appInfo == null) {
                prefs.setDefaultNotificationsEnabled(showInDrawer)
                true
            } else {
                appInfoManager.upsertApp(appInfo)
            }
        }

    private fun now() = Calendar.getInstance().time

    // This parses the stored install date and the current time with the same pattern and returns
    // whole minutes elapsed. For example, 1 day 2 hours gives 1560. Only NumberFormatException
    // falls back to 0.
    private fun minutesSinceInstall(): Int =
        try {
            val now = now()
            val datePattern = "dd/MM/yyyy HH:mm:ss"
            val sdf = SimpleDateFormat(datePattern)
            val date1 = sdf.parse(prefs.getInstallDate())
            val date2 = sdf.parse(now.formatDate(datePattern))
            val minutesSinceInstall =
                DecimalFormat("######").format((date2.time - date1.time) / (60 * 1000))
            minutesSinceInstall.toInt()
        } catch (ex: NumberFormatException) {
            0
        }

    private fun trackOnboarding() {
        analyticsLogger.setUserProperty("onboarding_tour_enabled", remoteConfigHelper.isOnboardingTourEnabled())
        val requested = remoteConfigHelper.onboardingTreatment()
        val effective = flowAEligibilityResolver.resolve(
            requested,
            firstTimeUser,
            onboardingState.value.introComplete
        )
        analyticsLogger.setUserProperty("onboarding_treatment", effective.analyticsName)
        analyticsLogger.setUserProperty("ob_treatment_requested", requested.analyticsName)
    }

    // The review prompt shows once after reviewDelayMinutes (1440, one day) since install, or
    // whenever it was explicitly requested.
    private fun shouldShowReview(): Boolean =
        (!prefs.isSayThanksShown() && minutesSinceInstall() > reviewDelayMinutes) || prefs.isSayThanksRequested()

    private fun buildGuidedTourParams(stepIndex: Int, step: GuidedTourStep?): Map<String, Any> {
        val resolvedStep = step ?: GuidedTourSteps.steps.getOrNull(stepIndex)
        return buildMap {
            put("step_index", stepIndex)
            resolvedStep?.let {
                put("page", it.page.name.lowercase(Locale.US))
                put("is_last_step", it.isLastStep)
            }
        }
    }

    private fun trackGuidedTourEvent(
        event: AnalyticsEvent,
        stepIndex: Int = prefs.getGuidedTourStepIndex().coerceIn(0, GuidedTourSteps.lastIndex),
        step: GuidedTourStep? = GuidedTourSteps.steps.getOrNull(stepIndex),
        extraParams: Map<String, Any> = emptyMap()
    ) {
        analyticsLogger.logEvent(
            event,
            buildGuidedTourParams(stepIndex, step) + extraParams
        )
    }

    private fun trackFirstLaunch() {
        val secondaryProfileCount = userCache.getUserHandles().count { it != Process.myUserHandle() }
        analyticsLogger.logEvent(
            AnalyticsEvent.FIRST_LAUNCH,
            mapOf(
                "installed_on_work_profile" to isInstalledOnWorkProfile,
                "additional_profiles_count" to secondaryProfileCount,
                "is_low_ram_device" to isLowRamDevice
            )
        )
    }

    private suspend fun loadThemePresets() {
        try {
            val presets = firestoreManager.getThemePresets()
            ThemeManager.setThemePresets(presets)
            a_2.a.a("Theme presets loaded from Firestore")
        } catch (e: Exception) {
            a_2.a.f(e, "Failed to load theme presets from Firestore")
        }
    }

    // Among several launcher entries of one package and user, the one whose name matches the
    // notification wins, otherwise the first one.
    private fun findAppInfo(notification: NotificationInfo): AppInfo? {
        val candidates = appInfoManager.getAllApps()
            .filter { it.packageName == notification.packageName && it.userId == notification.userId }

        return when {
            // When no name matches, the first candidate is used, so the result is never null when
            // candidates exist.
            candidates.size > 1 -> candidates.firstOrNull { it.appName == notification.appName } ?: candidates.first()
            else -> candidates.firstOrNull()
        }
    }

    suspend fun loadNotifications() = notificationsManager.loadNotifications()

    fun getAppInfoRepository(): AppInfoRepository = appInfoManager

    fun getInstalledAppsLiveData() = appInfoManager.getAppsLiveData()

    // Up to five retries on Exception, then the error is logged and the flow completes without
    // rethrowing.
    fun getNotificationFlow() = notificationsManager.observeNotifications()
        .retry(5) { cause -> cause is Exception }
        .catch { e -> a_2.a.e(e) }

    // The pending index is saved only when the selected page matches the page the navigation asked
    // for. Any other page leaves the pending step in place.
    fun onStepSelected(step: GuidedTourPage) {
        val currentStep = guidedTourStep ?: return
        val pendingIndex = pendingGuidedTourStepIndex ?: return
        if (step != currentStep) return
        guidedTourStep = null
        pendingGuidedTourStepIndex = null
        prefs.setGuidedTourStepIndex(pendingIndex)
    }

    // Returns true without doing anything when installed apps cannot be read, so callers don't
    // treat missing access as an error.
    suspend fun refreshLauncherApps(launcherApps: List<AppInfo>): Boolean {
        if (!canReadInstalledApps()) return true
        return try {
            reloadLauncherApps(launcherApps, appsInstalledHelper.getInstalledApps())
            true
        } catch (e: Exception) {
            a_2.a.f(e, "Error while updating AppInfo")
            false
        }
    }

    fun launchApp(appInfo: AppInfo, context: Context) {
        viewModelScope.launch {
            val repo = getAppInfoRepository()
            repo.launchApp(context, appInfo.packageName, appInfo.activityName, appInfo.userId)
            appsInstalledHelper.refreshInstalledApps()
        }
    }

    suspend fun markNotificationAppEnabled(notificationInfo: NotificationInfo): Boolean =
        upsertAppInfo(notificationInfo, true)

    // GlobalScope lets the dismissal finish even if this ViewModel is cleared first.
    fun dismissNotification(notificationInfo: NotificationInfo) {
        GlobalScope.launch(dispatchers.io()) {
            notificationsManager.dismiss(notificationInfo)
        }
    }

    // An empty result is turned into null, so callers check for null rather than for empty.
    suspend fun findAppsByPackage(packageName: String, userId: Int): List<AppInfo>? {
        val apps = appInfoManager.getAppsForPackage(packageName, userId)
        return if (apps.isEmpty()) null else apps
    }

    suspend fun findAppByPackage(packageName: String, userId: Int): AppInfo? =
        appInfoManager.getAppsForPackage(packageName, userId).firstOrNull()

    fun setAppMatchingEnabled(enabled: Boolean) {
        appMatchingEnabled.value = enabled
    }

    // This marks installed apps of the current user as category apps and adjusts notification
    // flags. It logs per-function and summary analytics, then saves the whole list, including apps
    // from other profiles.
    suspend fun buildCoreAppList(installedApps: List<AppInfo>): Boolean {
        val currentUserId = Process.myUserHandle().toUserId()
        val onboardingApps =
            installedApps.filter { it.userId == Process.myUserHandle().toUserId() }
        val appMatching = LinkedHashMap<String, Boolean>()
        var matchedCount = 0L
        val installedCount = installedApps.size
        var matchedFunctionsCount = 0L
        var unmatchedFunctionsCount = 0L
        val workProfileAppsCount = installedApps.count { it.userId != currentUserId }

        // Match each launcher function with the first installed app that provides it
        for (appList in firestoreManager.getLauncherCategories()) {
            // Once installMatchLimit functions have matched, every later category is skipped with
            // `continue`. Skipped categories log no analytics event and get no appMatching entry,
            // and they count as neither matched nor unmatched.
            if (matchedCount == installMatchLimit) continue
            val params = LinkedHashMap<String, String>()
            params["function"] = appList.category
            var matched = false
            // The first item in category order that is installed wins. An item with an activity
            // name must match both package and activity, ignoring case.
            for (appItem in appList.items) {
                val matchedByActivity = appItem.activityName.isNotEmpty()
                val app = onboardingApps.firstOrNull {
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)
                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                if (app != null) {
                    app.isCategoryApp = true
                    app.categoryLabel = appList.label
                    app.notificationsEnabled = true
                    app.matchedByActivity = matchedByActivity
                    appMatching[appList.category] = true
                    matchedCount++
                    matchedFunctionsCount++
                    params["match"] = "y"
                    params["matched_package"] = app.packageName
                    params["matched_app_name"] = app.appName
                    params["matched_activityname"] = app.activityName
                    a_2.a.a("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $params")
                    analyticsLogger.logEvent(AnalyticsEvent.INSTALL_FUNCTION_APP_MATCH_COMPLETED, params)
                    matched = true
                    break
                }
            }
            if (!matched) {
                unmatchedFunctionsCount++
                params["match"] = "n"
                // Unmatched functions send "1" as a placeholder so every event carries the same
                // keys.
                params["matched_package"] = "1"
                params["matched_app_name"] = "1"
                params["matched_activityname"] = "1"
                a_2.a.a("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $params")
                analyticsLogger.logEvent(AnalyticsEvent.INSTALL_FUNCTION_APP_MATCH_COMPLETED, params)
                appMatching[appList.category] = false
                a_2.a.a("App NOT found category [${appList.category}]")
            }
        }

        // Disabled packages are matched across all profiles here, but only the first app with that
        // package is changed.
        firestoreManager.getNotificationsDisabledApps().forEach { disabledPackage ->
            installedApps.firstOrNull { it.packageName.equals(disabledPackage, true) }
                ?.notificationsEnabled = false
        }

        // Remember which installed app serves as the phone app
        firestoreManager.getLauncherCategories()
            .firstOrNull { it.category == "phone" }
            ?.items
            ?.forEach { appItem ->
                val phoneApp = onboardingApps.firstOrNull {
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)
                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                if (phoneApp != null) {
                    prefs.setPhoneAppPackage(appItem.packageName)
                    prefs.setPhoneAppActivity(appItem.activityName)
                }
            }

        // Locked apps get notifications turned off after matching, which overrides the true set
        // during matching.
        onboardingApps.forEach { app ->
            if (prefs.isAppLocked(app)) {
                a_2.a.a("LockedApp: ${app.packageName}")
                app.notificationsEnabled = false
            }
        }

        val counts = LinkedHashMap<String, String>()
        counts["count_of_installed_applications"] = installedCount.toString()
        counts["count_of_matched_application_functions"] = matchedFunctionsCount.toString()
        counts["count_of_unmatched_applications_functions"] = unmatchedFunctionsCount.toString()
        counts["count_of_installed_afw_applications"] = workProfileAppsCount.toString()
        a_2.a.a("INSTALL_CORE_APP_LIST_BUILD_COMPLETED -> $counts")
        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_CORE_APP_LIST_BUILD_COMPLETED, counts)
        analyticsLogger.logEvent(AnalyticsEvent.APP_MATCHING, appMatching)

        return appInfoManager.saveApps(installedApps)
    }

    fun isNotificationPermissionMissing(): Boolean {
        return !prefs.isNotificationPermissionGranted()
    }

    fun getOverlayBypassState(): StateFlow<OverlayMode> = overlayBypassState

    suspend fun shouldLoadAppInfo(): Boolean = appInfoManager.isEmpty()

    fun sortFolder(folderName: String, sortType: SortType) {
        val folder = prefs.savedFolders().firstOrNull { it.name == folderName } ?: return
        sortFolderApps.sort(folder, sortType)
    }

    fun getDispatchers() = dispatchers

    fun syncAppInfoOnStart() {
        viewModelScope.launch {
            syncAllAppInfo.sync()
        }
    }

    // This takes only the current gesture configuration, reports whether swipe up has an action,
    // then stops collecting.
    suspend fun isSwipeUpGestureSet(): Boolean =
        observeGestures.observe()
            .mapLatest { gestures -> gestures.swipeUp }
            .map { action -> action != null }
            .first()

    fun onLastStepTargetMissing(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourFailure("last_step_target_missing", stepIndex, step)
    }

    fun getOnboardingTreatment(): StateFlow<OnboardingMode> = onboardingTreatment

    fun onPageUnavailable(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourFailure("page_unavailable", stepIndex, step)
    }

    fun getProStatus(): StateFlow<Boolean> = proStatus

    fun trackGuidedTourFailure(reason: String, stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourEvent(
            event = AnalyticsEvent.ONBOARDING_GUIDED_TOUR_SHOW_FAILED,
            stepIndex = stepIndex,
            step = step,
            extraParams = mapOf("reason" to reason)
        )
    }

    fun getOnboardingStateFlow(): StateFlow<OnboardingState> = onboardingState

    fun onStepViewed(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourEvent(
            event = AnalyticsEvent.ONBOARDING_GUIDED_TOUR_STEP_VIEWED,
            stepIndex = stepIndex,
            step = step
        )
    }

    fun getFlowAActive(): StateFlow<Boolean> = isFlowAActive

    suspend fun saveApps(apps: List<AppInfo>) = appInfoManager.saveApps(apps)

    fun getFolders() = observeFolders.observe()

    suspend fun updateApp(appInfo: AppInfo) = appInfoManager.updateApp(appInfo)

    fun getCommandFlow(): SharedFlow<GuidedTourDirection> = commandFlow

    fun trackScreenLength(width: Int, height: Int) {
        analyticsLogger.setUserProperty("screen_length", width.sizeClassOf(height).name.lowercase(Locale.US))
    }

    fun getUiStateFlow(): StateFlow<GuidedTourUiState> = uiState

    fun saveSelectionKey(selectionKey: String, index: Int) {
        launchAppActionRepository.saveSelection(selectionKey, index)
    }

    fun getNotificationEvents(): Flow<LaunchState> = notificationEvents

    suspend fun getAppForGesture(gesture: GestureAction): AppInfo? {
        val appId = launchAppActionRepository.getSelection(gesture.selectionKey())
        return appInfoManager.getApp(appId)
    }

    suspend fun isSwipeDownGestureSet(): Boolean =
        observeGestures.observe()
            .mapLatest { gestures -> gestures.swipeDown }
            .map { action -> action != null }
            .first()

    // The second flag is true only when a stored app matched. Otherwise the badge follows the
    // default for unknown apps.
    fun getNotificationBadgeState(notificationInfo: NotificationInfo): NotificationBadgeState {
        val appInfo = findAppInfo(notificationInfo)
        return if (appInfo == null) {
            NotificationBadgeState(prefs.isDefaultNotificationsEnabled(), false)
        } else {
            NotificationBadgeState(appInfo.notificationsEnabled, true)
        }
    }

    fun getNotificationListenerConnection() = notificationListenerConnectionLiveData

    fun getNotificationTicker() = observeNotificationServiceStatus.observe(60_000L)

    fun getPendingIntentFor(notificationInfo: NotificationInfo): PendingIntent =
        pendingIntentCache.get(notificationInfo.key)

    fun getRecentApps() = observeRecentApps.observe()

    suspend fun isSwipeLeftGestureSet(): Boolean =
        observeGestures.observe()
            .mapLatest { gestures -> gestures.swipeLeft }
            .map { action -> action != null }
            .first()

    suspend fun isSwipeRightGestureSet(): Boolean =
        observeGestures.observe()
            .mapLatest { gestures -> gestures.swipeRight }
            .map { action -> action != null }
            .first()

    suspend fun isDoubleTapGestureSet(): Boolean =
        observeGestures.observe()
            .mapLatest { gestures -> gestures.doubleTap }
            .map { action -> action != null }
            .first()

    fun clearCustomBackgroundFlag(){
        clearPendingStep()
        // This sets the in-memory dismissal only. Unlike markTourDone, it does not persist the
        // tour as finished, so the tour can return after the ViewModel is recreated.
        tourDone.value = true
    }

    fun completeGuidedTour() {
        trackGuidedTourEvent(AnalyticsEvent.ONBOARDING_GUIDED_TOUR_COMPLETED)
        markTourDone()
    }

    fun skipGuidedTour() {
        trackGuidedTourEvent(AnalyticsEvent.ONBOARDING_GUIDED_TOUR_SKIPPED)
        markTourDone()
    }

    // Direction commands only advance the tour if they match the current step's expected
    // direction.
    fun navigateGuidedTourStep(direction: GuidedTourDirection) {
        val startIndex = prefs
            .getGuidedTourStepIndex()
            .coerceIn(0, GuidedTourSteps.lastIndex)
        val startStep = GuidedTourSteps.steps[startIndex]
        if (startStep.direction != direction) return

        // At the last step nextIndex equals startIndex, so the next step is always on the same
        // page and the index is simply rewritten.
        val nextIndex = (startIndex + 1).coerceAtMost(GuidedTourSteps.lastIndex)
        val nextStep = GuidedTourSteps.steps.getOrNull(nextIndex) ?: return
        // Steps on the same page advance straight away. A step on another page is held pending
        // until onStepSelected confirms that page was reached.
        if (nextStep.page == startStep.page) {
            prefs.setGuidedTourStepIndex(nextIndex)
            return
        }
        guidedTourStep = nextStep.page
        pendingGuidedTourStepIndex = nextIndex
        // tryEmit succeeds while the single extra buffer slot is free. If it fails, the pending
        // step is still recorded but no command reaches collectors.
        pendingGuidedTourStep.tryEmit(direction)
    }

    // The flags are written before the delay, so a repeat call cannot post twice even if this
    // coroutine is cancelled.
    suspend fun scheduleSayThanks() {
        if (shouldShowReview()) {
            prefs.setSayThanksShown(true)
            prefs.setSayThanksRequested(false)
            withContext(dispatchers.io()) {
                delay(500)
                notifySayThanks()
                analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATION_SAY_THANKS_POSTED)
            }
        }
    }

    fun scheduleUpdateNotification() {
        if (prefs.isWhatsNewPending()) {
            prefs.setWhatsNewPending(false)
            viewModelScope.launch(dispatchers.io()) {
                delay(500)
                notifyAppUpdate()
            }
        }
    }

    fun isPrivacyAccepted(): Boolean = getPrivacySettings.get().isAccepted

    // The same access rule applies as in refreshLauncherApps. An exception from building the list
    // is logged and reported as false.
    suspend fun loadAppInfo(): Boolean {
        if (!canReadInstalledApps()) return true
        return try {
            buildCoreAppList(appsInstalledHelper.getInstalledApps())
        } catch (e: Exception) {
            a_2.a.f(e, "Error while updating AppInfo")
            false
        }
    }

    fun trackLearnMoreTapped() {
        val params =
            mapOf("source" to "menu_dialog_learn_more")
        analyticsLogger.logEvent(
            AnalyticsEvent.PRO_UPGRADE_TAPPED,
            params
        )
    }

    fun completeFirstTimeSteps() {
        a_2.a.q("First time steps complete, future launches now considered \"recurring\"")
        // Collectors of notification events see RecurringLaunch from now on. The stored prefs are
        // not changed here.
        guidedTourState.value = LaunchState.RecurringLaunch
    }

    fun markOnboardingSeen() = prefs.setOnboardingSeen(true)

    suspend fun markNotificationAppDisabled(notificationInfo: NotificationInfo): Boolean =
        upsertAppInfo(notificationInfo, false)

    fun getAppsFlow() = appInfoManager.observeApps()

}
