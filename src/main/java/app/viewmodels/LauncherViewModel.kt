/*
 * Backs the launcher home screen. On construction it waits for two things, each capped at 7.5
 * seconds: a first-run load that fills an empty app database by matching installed apps to
 * launcher functions from firestoreManager, and remote config. It then applies remote onboarding
 * settings on a first run and sets launchState, which onboardingReady exposes. Guided tour
 * visibility is combined from preferences, remote flags, the resolved onboarding treatment and two
 * session flags. A step on another page is saved only after the pager reports that the page has
 * settled. Notification methods wrap notificationsManager, and analytics are logged throughout.
 */
package app.viewmodels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.backup.FolderSorter
import app.backup.GetPrivacySettings
import app.backup.ObserveFoldersUseCase
import app.config.RemoteConfigHelper
import app.design.theme.ScreenLengthKt
import app.intents.ProviderHolder
import app.onboarding.GuidedTourDirection
import app.onboarding.GuidedTourPage
import app.onboarding.GuidedTourStep
import app.onboarding.GuidedTourSteps
import app.onboarding2.OnboardingFlowViewModel
import app.onboarding2.TreatmentResolver
import app.prefs.AppPreferences
import app.purchase.PurchaseManager
import app.remote.ThemeManager
import model.ThemePreset
import app.render.support.SlowDisplayDetector
import app.settings.FormFactor
import app.settings.GestureAction
import app.settings.OnboardingMode
import app.settings.OnboardingState
import app.settings.OverlayMode
import app.sorting.SortType
import app.storage.readItems
import app.util.formatDate
import app.util.getUserId
import app.util3.isLowRamDevice
import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.NotificationsManager
import com.garberia.launcher.capabilities.CanReadInstalledApps
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import com.garberia.launcher.interactors.SyncAllAppInfo
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.interactors.gestures.ObserveGestures
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.NotificationInfo
import com.garberia.launcher.values.Gesture
import com.garberia.launcher.values.NO_OP
import com.zaldanor.launcher.R
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.exceptions.LauncherCategoryNotFoundException
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.helpers.isAppLocked
import com.zaldanor.launcher.managers.FirestoreManager
import com.zaldanor.launcher.models.LauncherCategoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Every collaborator is injected. context and formFactor are plain constructor parameters, so they
 * are only reachable from property initializers and init: context supplies the work-profile flag,
 * package name and low-RAM flag, and formFactor chooses the analytics value and the first-run list
 * width.
 */
@HiltViewModel
class LauncherViewModel @Inject constructor(
    @ApplicationContext context: Context,
    formFactor: FormFactor,
    private val appInfoManager: AppInfoManager,
    private val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    val dispatchers: ProviderHolder,
    private val einkDeviceDetector: SlowDisplayDetector,
    private val analyticsLogger: AnalyticsLogger,
    private val notificationsManager: NotificationsManager,
    private val appsInstalledHelper: AppsInstalledHelper,
    private val firestoreManager: FirestoreManager,
    private val pendingIntentCache: PendingIntentCache,
    private val prefs: AppPreferences,
    private val observeNotificationServiceStatus: ObserveNotificationServiceStatus,
    private val syncAllAppInfo: SyncAllAppInfo,
    private val userCache: UserCache,
    private val resources: Resources,
    private val notificationBuilderProvider: Provider<NotificationCompat.Builder>,
    private val observeGestures: ObserveGestures,
    private val notificationManager: NotificationManager,
    private val canReadInstalledApps: CanReadInstalledApps,
    private val launchAppActionRepository: LaunchAppActionRepository,
    private val observeFolders: ObserveFoldersUseCase,
    private val sortFolderApps: FolderSorter,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val getPrivacySettings: GetPrivacySettings,
    private val flowAEligibilityResolver: TreatmentResolver,
    private val flowAOnboardingController: OnboardingFlowViewModel,
    private val hasProStatus: PurchaseManager
) : ViewModel() {

    // Errors from the notification source are logged and replaced by one empty list. Because catch
    // ends the upstream, the LiveData gets no further updates after a failure.
    val notifications: LiveData<List<NotificationInfo>> = notificationsManager.read()
        .catch { e ->
            Timber.e(e)
            emit(emptyList())
        }
        .asLiveData()

    // Failures map to NOT_READY, and every status is logged. The filter then removes NOT_READY, so
    // observers only ever receive FAILED or FETCHED_AND_ACTIVATED; the NOT_READY emitted by catch
    // is logged but never delivered.
    val remoteConfigStatus: LiveData<RemoteConfigHelper.FetchStatus> = remoteConfigHelper.getStatusFlow()
        .catch { e ->
            if (e is TimeoutCancellationException) {
                Timber.w("Remote config fetch and activate timed out after 7.5 seconds!")
            } else {
                Timber.e(e)
            }
            emit(RemoteConfigHelper.FetchStatus.NOT_READY)
        }
        .onEach { status ->
            when (status) {
                RemoteConfigHelper.FetchStatus.NOT_READY ->
                    Timber.w("Remote config not initialized in time, falling back to app defaults")
                RemoteConfigHelper.FetchStatus.FAILED ->
                    Timber.d("Remote config failure")
                RemoteConfigHelper.FetchStatus.FETCHED_AND_ACTIVATED ->
                    Timber.i("Remote config settings ready!")
            }
        }
        .filter { it != RemoteConfigHelper.FetchStatus.NOT_READY }
        .asLiveData()

    // The Boolean returned by clear is only written to the log; callers get no result. The work
    // runs in viewModelScope and stops if the view model is cleared.
    fun removeNotification(notification: NotificationInfo) {
        viewModelScope.launch {
            Timber.d(
                "Removing notification [$notification] success - " +
                    notificationsManager.clear(notification),
            )
        }
    }

    private val installMatchLimit: Long = 8 // Once this many launcher functions have matched, the remaining ones are skipped.
    // These three values are read once from the application context at construction. They feed the
    // first-launch analytics event, the init log line and the ids of internal notifications.
    private val isInstalledOnWorkProfile: Boolean = context.isInstalledOnWorkProfile()
    private val packageName: String = context.packageName
    private val isLowRamDevice: Boolean = context.isLowRamDevice

    // A snapshot of only the four tour-related preferences. With distinctUntilChanged in uiState,
    // writes to unrelated preferences do not recompute the tour state.
    private data class GuidedTourPrefs(
        val introComplete: Boolean,
        val eligible: Boolean,
        val finished: Boolean,
        val stepIndex: Int
    )

    // Captured once when the view model is created. If the intro completes later, resolveTreatment
    // and trackOnboarding keep receiving the value from creation time.
    private val firstTimeUser = !prefs.introOnboardingStepOne

    // Starts as Uninitialized. The combine in init sets it once to FreshInstall or
    // RecurringLaunch, and onOnboardingFinished can later force RecurringLaunch.
    private val launchState: MutableStateFlow<LaunchState> =
        MutableStateFlow(LaunchState.Uninitialized)
    // A read-only view of launchState. As a StateFlow, it replays the current value to each new
    // collector and skips repeats of an equal value.
    private val notificationEvents: Flow<LaunchState> =
        launchState.asStateFlow().filterNotNull()
    // Exposes the onboarding controller's state unchanged. Other flows here use its emissions as a
    // trigger to re-read remote config and purchase status.
    val onboardingState: StateFlow<OnboardingState> =
        flowAOnboardingController.state

    // The combined values are ignored. Each emission from either source only triggers a fresh
    // resolveTreatment using the current remote treatment and firstTimeUser. The onStart empty set
    // makes combine fire without waiting for a first config update, and the initial value is
    // resolved the same way so that value is usable before any collection.
    private val onboardingTreatment: StateFlow<OnboardingMode> =
        combine(
            remoteConfigHelper.getUpdatesFlow().onStart { emit(emptySet()) },
            onboardingState
        ) { _, state ->
            flowAEligibilityResolver.resolveTreatment(remoteConfigHelper.getOnboardingTreatment(), firstTimeUser, false)
        }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                flowAEligibilityResolver.resolveTreatment(remoteConfigHelper.getOnboardingTreatment(), firstTimeUser, false)
            )

    // True only while the resolved treatment is OnboardingVideoTutorial and onboardingState
    // reports the intro as incomplete. It starts false until both sources have emitted.
    private val isFlowAActive: StateFlow<Boolean> =
        combine(onboardingTreatment, onboardingState) { treatment, state ->
            treatment is OnboardingMode.OnboardingVideoTutorial && !state.introComplete
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // isPro is queried again only when onboardingState emits. Between those emissions the value
    // keeps the last result, starting from the value read at construction.
    private val proStatus: StateFlow<Boolean> = onboardingState
        .map { hasProStatus.isPro() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, hasProStatus.isPro())

    // Re-reads the remote flag on every config update. onStart gives a first value straight away,
    // and distinctUntilChanged suppresses updates that leave the flag unchanged.
    private val isGuidedTourEnabled: StateFlow<Boolean> = remoteConfigHelper.getUpdatesFlow()
        .onStart { emit(emptySet()) }
        .map { remoteConfigHelper.isOnboardingGuidedTourEnabled() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, remoteConfigHelper.isOnboardingGuidedTourEnabled())

    // Set through setHomeVisible and passed into uiState as canShow. The tour stays hidden while
    // it is false, which is also its starting value.
    private val appMatchingEnabled = MutableStateFlow(false)
    // A session-only dismissal flag, set by markTourDone and clearCustomBackgroundFlag. Nothing in
    // this class sets it back to false, and it is not persisted.
    private val tourDone = MutableStateFlow(false)

    // step is non-null only when isActive is true. stepIndex is always clamped into the range of
    // GuidedTourSteps.
    data class GuidedTourUiState(
        val isActive: Boolean,
        val stepIndex: Int,
        val step: GuidedTourStep?
    )

    // This flow has no replay, so a swipe emitted while nothing is collecting is dropped. The
    // one-slot buffer lets tryEmit succeed while a collector is still handling the previous swipe.
    private val pendingGuidedTourStep = MutableSharedFlow<GuidedTourDirection>(extraBufferCapacity = 1)
    private val commandFlow: SharedFlow<GuidedTourDirection> = pendingGuidedTourStep.asSharedFlow()
    // guidedTourStep and pendingGuidedTourStepIndex are set together by navigateGuidedTourStep and
    // cleared together by onPageSettled and clearPendingStep. While both are set, a page change is
    // waiting to be confirmed.
    private var guidedTourStep: GuidedTourPage? = null
    /**
     * True while a request to open the first home app's menu waits for the home screen.
     */
    private val openFirstAppMenuPending = MutableStateFlow(false)
    // Emits only true values. Because the source is a StateFlow, a further true is not emitted
    // again until onFirstAppMenuOpened has reset the flag to false.
    val openFirstAppMenuEvents: Flow<Boolean> = openFirstAppMenuPending.filter { it }
    private var pendingGuidedTourStepIndex: Int? = null

    // The tour is visible only when it is enabled remotely, the treatment is GuideOverlay, the intro is
    // complete, the user is eligible, the tour is not finished, app matching allows it, and it was
    // not dismissed this session.
    private val uiState: StateFlow<GuidedTourUiState> = combine(
        prefs.preferencesFlow
            .onStart { emit(prefs) }
            .map {
                // onStart emits the current preferences, so the combine produces a state before
                // preferencesFlow first changes.
                GuidedTourPrefs(
                    introComplete = it.introOnboardingStepOne,
                    eligible = it.guidedTourEligible,
                    finished = it.guidedTourFinished,
                    stepIndex = it.guidedTourStepIndex
                )
            }
            .distinctUntilChanged(),
        isGuidedTourEnabled,
        onboardingTreatment,
        appMatchingEnabled,
        tourDone
    ) { tourPrefs, tourEnabled, treatment, canShow, dismissed ->
        val stepIndex = tourPrefs.stepIndex.coerceIn(0, GuidedTourSteps.lastIndex)
        val isVisible = tourEnabled && treatment is OnboardingMode.OnboardingGuideOverlay && tourPrefs.introComplete &&
            tourPrefs.eligible && !tourPrefs.finished && canShow && !dismissed
        // The index is clamped before it is used, so a stored -1 becomes 0 and a value above
        // lastIndex becomes lastIndex. The step is looked up only when the tour is visible, so a
        // hidden state always carries null.
        GuidedTourUiState(isVisible, stepIndex, if (isVisible) GuidedTourSteps.steps.getOrNull(stepIndex) else null)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        GuidedTourUiState(false, prefs.guidedTourStepIndex.coerceIn(0, GuidedTourSteps.lastIndex), null)
    )

    // Bypass mode needs the remote tour flag together with the OnboardingVideoTutorial treatment,
    // which differs from the OnboardingGuideOverlay treatment that uiState requires. The initial
    // value is computed from the current values of two flows that are already eagerly started.
    private val overlayBypassState: StateFlow<OverlayMode> =
        combine(isGuidedTourEnabled, onboardingTreatment) { tourEnabled, treatment ->
            if (tourEnabled && treatment is OnboardingMode.OnboardingVideoTutorial) OverlayMode.OverlayBypass else OverlayMode.LegacyPushdown
        }
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                if (isGuidedTourEnabled.value && onboardingTreatment.value is OnboardingMode.OnboardingVideoTutorial) {
                    OverlayMode.OverlayBypass
                } else {
                    OverlayMode.LegacyPushdown
                }
            )

    // Measured in minutes: 1440 is 24 hours. shouldShowReview needs strictly more than this time
    // since install.
    private var reviewDelayMinutes = 1440

    // Uninitialized means the first-run checks in init have not finished yet. The other two states
    // record whether this run built the app list from scratch.
    sealed interface LaunchState {
        data object Uninitialized : LaunchState
        data object FreshInstall : LaunchState
        data object RecurringLaunch : LaunchState
    }

    // The device type and form factor are recorded as analytics user properties once per view
    // model.
    init {
        Timber.i("isInstalledOnWorkProfile=$isInstalledOnWorkProfile")
        analyticsLogger.setUserProperty("is_eink_device", einkDeviceDetector.isEinkDevice())
        analyticsLogger.setUserProperty("form_factor", if (formFactor is FormFactor.Tablet) "tablet" else "phone")

        // Each remote config update re-records the onboarding user properties, so they follow
        // changes in the remote treatment.
        remoteConfigHelper.getUpdatesFlow()
            .onEach { trackOnboarding() }
            .launchIn(viewModelScope)

        // On the first launch the installed apps are loaded; emits whether that happened
        val appsLoaded = flow {
            // When the app database already holds entries, this emits false at once. Otherwise it
            // records the platform release, language and app version, builds the app list, and
            // emits true even if prepareHome returned false. A true value therefore means the
            // database was empty, not that loading succeeded.
            if (!shouldLoadAppInfo()) {
                emit(false)
                return@flow
            }
            prefs.androidLastVersion = Build.VERSION.RELEASE
            prefs.androidLastLanguage = Locale.getDefault().language
            prefs.appLastVersion = 11900
            val loadAppInfoSuccess = prepareHome()
            Timber.i("loadAppInfoSuccess=$loadAppInfoSuccess")
            // The block runs on primaryProvider. If it takes longer than 7.5 seconds, timeout
            // throws, the work is cancelled and catch emits false, so a slow first load is treated
            // like a returning user.
            emit(true)
        }
            .flowOn(dispatchers.primaryProvider)
            .timeout(7.5.seconds)
            .catch { emit(false) }

        // Waits for the first status other than NOT_READY. onStart sits after the filter, so for a
        // user who has finished the intro its NOT_READY passes through and take(1) completes
        // without waiting. Otherwise a timeout after 7.5 seconds also yields NOT_READY.
        val remoteConfigInitialized = remoteConfigHelper.getStatusFlow()
            .filter { it != RemoteConfigHelper.FetchStatus.NOT_READY }
            .onStart {
                if (prefs.introOnboardingStepOne) {
                    Timber.d("Skipping remote config wait")
                    emit(RemoteConfigHelper.FetchStatus.NOT_READY)
                }
            }
            .timeout(7.5.seconds)
            .catch { emit(RemoteConfigHelper.FetchStatus.NOT_READY) }
            .onEach { status -> Timber.d("remoteConfigInitialized=$status") }
            .take(1)

        // Each input emits exactly one value, so this block runs once. Theme presets and
        // onboarding properties come first. On a first run, the remote onboarding settings are
        // written to preferences before launchState changes, so observers of onboardingReady
        // already find them stored.
        combine(appsLoaded, remoteConfigInitialized) { isFirstTimeUser, remoteConfigStatus ->
            Timber.i("isFirstTimeUser=$isFirstTimeUser, remoteConfigInitialized=$remoteConfigStatus")
            loadThemePresets()
            trackOnboarding()
            // isFirstTimeUser is true only when this run found an empty database and went on to
            // build the app list.
            if (isFirstTimeUser) {
                trackFirstLaunch()
                val settings = remoteConfigHelper.getOnboardingSettings()
                prefs.homeScreenItemAlignment = settings.onboardingAlignment
                // The tablet and phone settings are chosen from the form factor passed to the
                // constructor.
                prefs.launcherListUseFullWidth =
                    if (formFactor is FormFactor.Tablet) settings.homescreenAppsFullScreenWidthTablet else settings.homescreenAppsFullScreenWidthPhone
                prefs.timeWidgetEnabled = settings.timeWidgetEnabled
                // The remote setting states whether the status bar is enabled, while the
                // preference stores whether it is hidden, so the value is inverted.
                prefs.hideStatusBar = !settings.statusBarEnabled
                prefs.batteryWidgetEnabled = settings.batteryWidgetEnabled
                prefs.dateWidgetEnabled = settings.dateWidgetEnabled
                prefs.saveVerticalSpacing(settings.verticalSpacingDp)
                prefs.swipeUpGestureBehavior = settings.swipeUpGestureBehavior
                prefs.swipeDownGestureBehavior = settings.swipeDownGestureBehavior
                prefs.doubleTapGestureBehavior = settings.doubleTapGestureBehavior
                prefs.longPressGestureBehavior = settings.longPressGestureBehavior
                prefs.allowGesturesOnHomescreen = settings.homescreenGesturesEnabled
                prefs.allowGesturesOnAppList = settings.appsListGesturesEnabled
                prefs.allowGesturesOnNotifications = settings.notificationsGesturesEnabled
                // This is set last, after every preference write above.
                launchState.value = LaunchState.FreshInstall
            } else {
                launchState.value = LaunchState.RecurringLaunch
            }
        }.launchIn(viewModelScope)
    }

    // Drops any page change waiting for onPageSettled, so a late settle cannot write a step index.
    private fun clearPendingStep() {
        guidedTourStep = null
        pendingGuidedTourStepIndex = null
    }

    // The id joins the current time in milliseconds and the package name with "|", so two calls in
    // the same millisecond produce the same id. The result of insert is returned unchanged.
    private suspend fun showNotification(title: String, text: String, tag: String): Boolean {
        val notificationInfo =
            NotificationInfo.Builder(
                id = "${System.currentTimeMillis().toString()}|" + packageName,
                userUid = Process.myUserHandle().getUserId(),
                packageName = packageName,
                appName = resources.getString(R.string.notification_from_platform),
                color = 0,
                timestamp = Date().time,
                tag = tag
            )
                .setTitle(title)
                .setBodyText(text)
                .build()

        return notificationsManager.insert(notificationInfo)
    }

    // Copies the home placement from the previous app entries (launcherApps) onto freshly read
    // installed apps (onboardingApps), category by category, then applies exclusions, the phone
    // app, locks and kept home entries. The edits change the AppInfo objects in place. This method
    // stores nothing through appInfoManager itself and ends by calling syncAllAppInfo.
    private suspend fun reloadLauncherApps(
        launcherApps: List<AppInfo>,
        onboardingApps: List<AppInfo>
    ) {

        // Apps of the current process user only. Apps from other profiles are never matched or
        // changed here.
        val currentUserApps =
            onboardingApps.filter { it.uid == Process.myUserHandle().getUserId() }
        // Loop through each launcher category and copy the existing launcher app's settings onto the first matching installed app
        val listOfLauncherScreens = firestoreManager.readLauncherItems()
        // any stops at the first item that matches. Each category therefore copies settings onto
        // at most one app, the one from its earliest matching item.
        listOfLauncherScreens.forEach { appList ->
            val matched = appList.items.filterIsInstance<LauncherCategoryItem>().any { appItem ->
                val matchedByActivity = appItem.activityName.isNotEmpty()
                // An item that names an activity must match both package and activity; an item
                // without one matches by package alone. Both comparisons ignore case.
                val onboardingApp = currentUserApps.firstOrNull {
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)

                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                // An earlier entry with the same label as the installed app is preferred. Only
                // when none exists is the package and activity rule used. For example, an old
                // entry labelled the same as the installed app but under another package still
                // supplies the placement.
                val launcherApp = launcherApps.firstOrNull { it.label == onboardingApp?.label }
                    ?: launcherApps.firstOrNull {
                        if (appItem.activityName.isNotEmpty()) {
                            it.packageName.equals(appItem.packageName, true) &&
                                    it.activityName.equals(appItem.activityName, true)
                        } else {
                            it.packageName.equals(appItem.packageName, true)
                        }
                    }
                // Home flag, order and filter come from the earlier entry. useActivityName records
                // whether the item matched by activity.
                if (launcherApp != null && onboardingApp != null) {
                    onboardingApp.homeScreen = launcherApp.homeScreen
                    onboardingApp.homeScreenOrder = launcherApp.homeScreenOrder
                    onboardingApp.filter = launcherApp.filter
                    onboardingApp.useActivityName = matchedByActivity
                    true
                } else {
                    false
                }
            }
            // A category with no match is only logged, with an exception that carries each
            // current-user app as label|package. Nothing is thrown, and the loop continues.
            if (!matched) {
                Timber.d("App NOT found category [${appList.function}]")
                val exception = LauncherCategoryNotFoundException(
                    appList.function,
                    currentUserApps.map { "${it.label}|${it.packageName}" }.toMutableList()
                )
                Timber.e(exception)
            }
        }

        // For each excluded package, only the first current-user app with that package, compared
        // without case, has filter turned off.
        firestoreManager.readExcludedFromFilterAtInstall().forEach { disabledPackage ->
            currentUserApps.firstOrNull { it.packageName.equals(disabledPackage, true) }
                ?.filter = false
        }

        // Remember which installed app serves as the phone app
        firestoreManager.readLauncherItems()
            .firstOrNull { it.function == "phone" }
            ?.items
            ?.filterIsInstance<LauncherCategoryItem>()
            ?.forEach { appItem ->
                val phoneApp = currentUserApps.firstOrNull {
                    // Every matching item overwrites both preferences, so when several items in
                    // the phone category are installed, the last one in the list is kept.
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)
                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                if (phoneApp != null) {
                    prefs.phoneAppPackage = appItem.packageName
                    prefs.phoneAppPackageActivity = appItem.activityName
                }
            }

        // This final pass runs after the category matching. Locked apps leave the filter. Any app
        // whose earlier entry was on the home screen gets that entry's home flag and order back,
        // even if no category matched it. Apps whose earlier entry was not on the home screen are
        // left as they are.
        currentUserApps.forEach { app ->
            if (isAppLocked(prefs, app)) {
                Timber.d("LockedApp: ${app.packageName}")
                app.filter = false
            }
            val launcherApp = launcherApps.firstOrNull {
                if (app.activityName.isNotEmpty()) {
                    it.packageName.equals(app.packageName, true) &&
                            it.activityName.equals(app.activityName, true)
                } else {
                    it.packageName.equals(app.packageName, true)
                }
            }
            if (launcherApp != null && launcherApp.homeScreen) {
                app.homeScreen = launcherApp.homeScreen
                app.homeScreenOrder = launcherApp.homeScreenOrder
            }
        }
        Timber.d("reloadLauncherApps: COMPLETED")

        // Runs only after every in-place edit above is done.
        syncAllAppInfo()
    }

    // Does nothing while the notification listener preference is off. On Android 13 and later, the
    // message goes through showNotification to the internal list. Earlier versions post an ongoing
    // system notification under the tag "NewUpdate" with a random id.
    private fun notifyAppUpdate() {
        if (!prefs.notificationListenerEnabled){
            Timber.i("Ignoring app update push notification, notification listener is disabled!")
            return
        }
        val title = resources.getString(R.string.app_update_whats_new, "9.2.0-99746816453")
        val message = resources.getString(R.string.app_update_available_details)
        val channelId = "com.zaldanor.launcher.update"
        // A fresh random id is used on each call, so calling twice can leave two system
        // notifications.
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
            // This runs in viewModelScope while the caller is already inside a coroutine from
            // migrate, so the insert is not awaited here.
            viewModelScope.launch {
                val result = showNotification(title, message, "NewUpdate")
                Timber.i("Internal notification creation result: $result")

            }

        } else {
            // The provider supplies the builder used for this notification, and channel, priority
            // and icons are all set on it.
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

    // Mirrors notifyAppUpdate with its own channel and the tag "SayThanks". It does not check the
    // notification listener preference, and it uses PRIORITY_HIGH.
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
                Timber.i("Internal notification creation result: $result")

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

    // Ends the tour both for this session, through tourDone, and for later sessions, through
    // guidedTourFinished. It also drops any pending page change.
    private fun markTourDone() {
        clearPendingStep()
        tourDone.value = true
        prefs.guidedTourFinished = true
    }

    private fun randomNotificationId() =
        Random().nextInt(8999) + 1000  // create id within range: 1000 - 9998

    // Runs on primaryProvider. When no stored app matches the notification, the choice goes into
    // allowUnknownAppFiltering, a single setting shared by all unknown apps, and true is returned.
    // Otherwise the app's filter is set and the result of update is returned.
    private suspend fun upsertAppInfo(
        notification: NotificationInfo,
        showInDrawer: Boolean
    ): Boolean =
        withContext(dispatchers.primaryProvider) {
            val appInfo = findAppInfo(notification)?.apply {
                filter = showInDrawer
            }
            if (appInfo == null) {
                prefs.allowUnknownAppFiltering = showInDrawer
                true
            } else {
                appInfoManager.update(appInfo)
            }
        }

    // Read on each call, so minutesSinceInstall compares against the moment it runs.
    private fun now() = Calendar.getInstance().time

    // This parses the stored install date and the current time with the same pattern and returns
    // whole minutes elapsed. For example, 1 day 2 hours gives 1560. A NumberFormatException or
    // ParseException falls back to 0.
    private fun minutesSinceInstall(): Int =
        try {
            val now = now()
            val datePattern = "dd/MM/yyyy HH:mm:ss"
            val sdf = SimpleDateFormat(datePattern)
            val date1 = sdf.parse(prefs.installDatetime)
            // Formatting now with the same pattern drops milliseconds, so both dates sit on whole
            // seconds.
            val date2 = sdf.parse(now.formatDate(datePattern))
            val minutesSinceInstall =
                DecimalFormat("######").format((date2.time - date1.time) / (60 * 1000))
            // Integer division rounds down: 119,999 ms gives 1 minute. The pattern "######" prints
            // the number without grouping separators, so toInt can parse it. A value beyond the
            // Int range throws NumberFormatException and gives 0.
            minutesSinceInstall.toInt()
        } catch (ex: NumberFormatException) {
            0
        } catch (ex: ParseException) {
            0
        }

    // Records both the requested and the effective treatment, because resolveTreatment can turn
    // the requested one into another. It uses firstTimeUser from construction time.
    private fun trackOnboarding() {
        analyticsLogger.setUserProperty("onboarding_tour_enabled", remoteConfigHelper.isOnboardingGuidedTourEnabled())
        val requested = remoteConfigHelper.getOnboardingTreatment()
        val effective = flowAEligibilityResolver.resolveTreatment(requested, firstTimeUser, false)
        analyticsLogger.setUserProperty("onboarding_treatment", effective.getKey())
        analyticsLogger.setUserProperty("ob_treatment_requested", requested.getKey())
    }

    // True when thanks have not been completed and more than 1440 minutes have passed, or whenever
    // sayThanksUpdate is set, whatever the elapsed time. For example, 1441 minutes after install
    // with sayThanksComplete false gives true.
    private fun shouldShowReview(): Boolean =
        (!prefs.sayThanksComplete && minutesSinceInstall() > reviewDelayMinutes) || prefs.sayThanksUpdate

    // When no step is passed, it is looked up by index. An index outside the list yields only
    // step_index, without page or is_last_step.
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

    // By default the stored step index is used, clamped. extraParams are added last with +, so a
    // key they share with the step parameters replaces it.
    private fun trackGuidedTourEvent(
        event: AnalyticsEvent,
        stepIndex: Int = prefs.guidedTourStepIndex.coerceIn(0, GuidedTourSteps.lastIndex),
        step: GuidedTourStep? = GuidedTourSteps.steps.getOrNull(stepIndex),
        extraParams: Map<String, Any> = emptyMap()
    ) {
        analyticsLogger.logEvent(
            event,
            buildGuidedTourParams(stepIndex, step) + extraParams
        )
    }

    // Counts every user profile other than the one this process runs in.
    private fun trackFirstLaunch() {
        val secondaryProfileCount = userCache.userProfiles.count { it != Process.myUserHandle() }
        analyticsLogger.logEvent(
            AnalyticsEvent.FIRST_LAUNCH,
            mapOf(
                "installed_on_work_profile" to isInstalledOnWorkProfile,
                "additional_profiles_count" to secondaryProfileCount,
                "is_low_ram_device" to isLowRamDevice
            )
        )
    }

    // Opacity is rescaled from 0..255 to 0..100 with integer arithmetic: 128 gives 12800 / 255 =
    // 50. On any exception the error is logged and ThemeManager.presets is left unchanged.
    private suspend fun loadThemePresets() {
        try {
            ThemeManager.presets = firestoreManager.getPresetWallpapers().map {
                ThemePreset(it.name, it.imageUrl, it.backgroundColor, it.gradientColor1, it.gradientColor2,
                    it.gradientType, it.textColor, null, it.backgroundOpacity * 100 / 255)
            }
            Timber.d("Theme presets loaded from Firestore")
        } catch (e: Exception) {
            Timber.e(e, "Failed to load theme presets from Firestore")
        }
    }

    // Candidates must match both the package and the user uid exactly. When more than one remains,
    // the one whose label equals the notification's app name wins; otherwise the first is used. No
    // candidate gives null.
    private suspend fun findAppInfo(notification: NotificationInfo): AppInfo? {
        val candidates = withContext(dispatchers.primaryProvider) { appInfoManager.getByPackageName(listOf(notification.packageName)) }
            .filter { it.packageName == notification.packageName && it.uid == notification.userUid }

        return when {
            candidates.size > 1 -> candidates.firstOrNull { it.label == notification.appName } ?: candidates.first()
            else -> candidates.firstOrNull()
        }
    }

    // Returns the first list emitted by the notification source, not a number.
    suspend fun refreshNotificationCount() = notificationsManager.read().first()

    fun getAppInfoRepository(): AppInfoManager = appInfoManager

    fun getInstalledAppsLiveData() = appInfoManager.read()

    // Each fresh read is retried up to five times on an Exception. After that the error is logged
    // and the flow completes without a value.
    fun getNotificationFlow() = notificationsManager.read()
        .retry(5) { cause -> cause is Exception }
        .catch { e -> Timber.e(e) }

    // Commits a pending step index only when a page change is pending and the settled page is the
    // one expected. A settle on any other page is ignored and leaves the pending change in place.
    fun onPageSettled(step: GuidedTourPage?) {
        val currentStep = guidedTourStep ?: return
        val pendingIndex = pendingGuidedTourStepIndex ?: return
        if (step != currentStep) return
        guidedTourStep = null
        pendingGuidedTourStepIndex = null
        prefs.guidedTourStepIndex = pendingIndex
    }

    // Returns true without doing anything when installed apps cannot be read. Any exception from
    // the reload is logged and turned into false.
    suspend fun reloadApps(launcherApps: List<AppInfo>): Boolean {
        if (!canReadInstalledApps()) return true
        return try {
            reloadLauncherApps(launcherApps, appsInstalledHelper.readInstalledApps())
            true
        } catch (e: Exception) {
            Timber.e(e, "Error while updating AppInfo")
            false
        }
    }

    // The launch runs in viewModelScope with the context passed in, so it is cancelled if the view
    // model is cleared first.
    fun launchApp(appInfo: AppInfo, context: Context) {
        viewModelScope.launch {
            appsInstalledHelper.launchAppForAppInfo(context, appInfo)
        }
    }

    suspend fun markNotificationAppEnabled(notificationInfo: NotificationInfo): Boolean =
        upsertAppInfo(notificationInfo, true)

    suspend fun clearAllNotifications(): Boolean {
        return notificationsManager.clearAll()
    }

    // The entry to remove is chosen by package, activity and user uid together.
    fun deleteApp(appInfo: AppInfo, context: Context) {
        viewModelScope.launch {
            appInfoManager.deleteByPackageAndActivity(context, appInfo.packageName, appInfo.activityName, appInfo.uid)
        }
    }

    // The home screen's own names for what the first-run load, the tour and the notifications
    // page ask of this view model.
    val onboardingReady: StateFlow<Boolean> = notificationEvents
        .map { it !is LaunchState.Uninitialized }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The same flow as onboardingReady. It turns true as soon as init sets either launch state,
    // whether or not apps were actually loaded in this run.
    val appsLoaded: Flow<Boolean> get() = onboardingReady

    // Emits the full stored list filtered to home entries each time the store emits.
    val homeApps: Flow<List<AppInfo>> = appInfoManager.readFlow().map { apps -> apps.filter { it.homeScreen } }

    // Collected while the home screen is resumed, so the stored apps are synced on every return.
    val homeSyncEvents: Flow<Unit> = flow { emit(syncAllAppInfo()) }

    // Starts from the current preference values, so the list can be sized before preferencesFlow
    // first emits.
    val displaySettings: StateFlow<AppListView.DisplaySettings> = prefs.preferencesFlow
        .map { AppListView.DisplaySettings(it.appListAppSize, it.homeScreenIconResize) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppListView.DisplaySettings(prefs.appListAppSize, prefs.homeScreenIconResize))

    // When nothing matches the label, the first app with the package is used. A null result from
    // the store gives null.
    suspend fun findApp(packageName: String, appName: String): AppInfo? =
        appInfoManager.readAllByPackageName(packageName)?.let { apps -> apps.firstOrNull { it.label == appName } ?: apps.firstOrNull() }

    // The launch time is set on the passed object before it is stored, so the caller's instance
    // changes too.
    suspend fun markAppOpened(appInfo: AppInfo) {
        appInfo.lastLaunched = Date()
        appInfoManager.update(appInfo)
    }

    // A blocked app is enabled and an allowed one is disabled; both paths go through
    // upsertAppInfo.
    suspend fun toggleNotifications(state: NotificationBadgeState, notificationInfo: NotificationInfo): Boolean =
        if (state.isBlocked) markNotificationAppEnabled(notificationInfo) else markNotificationAppDisabled(notificationInfo)

    // The store's web page is opened in the browser when no store app is installed.
    fun notificationLinkParam(): Boolean = !appsInstalledHelper.isAppInstalled("com.android.vending", Process.myUserHandle())

    // Checks only the persisted finished flag; eligibility and the remote settings are not
    // considered here.
    fun shouldStartGuidedTour(): Boolean = !prefs.guidedTourFinished

    // Eligibility is one of the conditions in uiState; the tour also needs the intro complete, the
    // remote flag, the GuideOverlay treatment and home visibility.
    fun startGuidedTour() {
        prefs.guidedTourEligible = true
    }

    // The overlay's next button and a step whose page is missing move on the way the step asks;
    // the last step, which asks for no swipe, ends the tour.
    fun nextGuidedTourStep() {
        // Does nothing while the tour is hidden, because the step is then null.
        val step = guidedTourState.value.step ?: return
        step.allowedSwipe?.let(::navigateGuidedTourStep) ?: completeGuidedTour()
    }

    fun advanceGuidedTour() = nextGuidedTourStep()

    // Resets the flag so that a later request can emit true again.
    fun onFirstAppMenuOpened() {
        openFirstAppMenuPending.value = false
    }

    // Launched in GlobalScope, so the clear is not tied to viewModelScope and keeps running after
    // the view model is cleared.
    fun dismissNotification(notificationInfo: NotificationInfo) {
        GlobalScope.launch(dispatchers.primaryProvider) {
            notificationsManager.clear(notificationInfo)
        }
    }

    // An empty result is turned into null, so callers test for null instead of emptiness.
    suspend fun findAppsByPackage(packageName: String, userId: Int): List<AppInfo>? {
        val apps = appInfoManager.readByPackageNameAndUid(packageName, userId)
        return if (apps.isEmpty()) null else apps
    }

    // Returns the first stored app for the package and user, or null.
    suspend fun findAppByPackage(packageName: String, userId: Int): AppInfo? =
        appInfoManager.readByPackageNameAndUid(packageName, userId).firstOrNull()

    // Feeds canShow in uiState; while false, the tour stays hidden.
    fun setHomeVisible(enabled: Boolean) {
        appMatchingEnabled.value = enabled
    }

    // Builds the first app list. For each launcher function, the first listed item that is
    // installed for the current user is put on the home screen with the function's order and an
    // active filter, and one analytics event is logged per function. Exclusions, the phone app and
    // locks follow, then summary events. All installed apps, other profiles included, are then
    // stored, and the store's result is returned.
    suspend fun buildCoreAppList(installedApps: List<AppInfo>): Boolean {
        val currentUserId = Process.myUserHandle().getUserId()
        val onboardingApps =
            installedApps.filter { it.uid == Process.myUserHandle().getUserId() }
        val appMatching = LinkedHashMap<String, Boolean>()
        var matchedCount = 0L
        val installedCount = installedApps.size
        var matchedFunctionsCount = 0L
        var unmatchedFunctionsCount = 0L
        val workProfileAppsCount = installedApps.count { it.uid != currentUserId }

        // Match each launcher function with the first installed app that provides it
        for (appList in firestoreManager.readLauncherItems()) {
            // Once eight functions have matched, each later function is skipped with no event, no
            // appMatching entry and no unmatched count. For example, with ten functions where the
            // first eight match, the last two are not reported.
            if (matchedCount == installMatchLimit) continue
            val params = LinkedHashMap<String, String>()
            params["function"] = appList.function
            var matched = false
            for (appItem in appList.items.filterIsInstance<LauncherCategoryItem>()) {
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
                    // homeScreenOrder comes from the function's order, not from the app's position
                    // in the list.
                    app.homeScreen = true
                    app.homeScreenOrder = appList.order
                    app.filter = true
                    app.useActivityName = matchedByActivity
                    appMatching[appList.function] = true
                    matchedCount++
                    matchedFunctionsCount++
                    params["match"] = "y"
                    params["matched_package"] = app.packageName
                    params["matched_app_name"] = app.label
                    params["matched_activityname"] = app.activityName
                    Timber.d("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $params")
                    analyticsLogger.logEvent(AnalyticsEvent.INSTALL_FUNCTION_APP_MATCH_COMPLETED, params)
                    matched = true
                    // Only the first installed item of a function is used; later items are not
                    // checked.
                    break
                }
            }
            // An unmatched function is logged with match "n" and stored as false in appMatching.
            if (!matched) {
                unmatchedFunctionsCount++
                params["match"] = "n"
                params["matched_package"] = "1"
                params["matched_app_name"] = "1"
                params["matched_activityname"] = "1"
                Timber.d("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $params")
                analyticsLogger.logEvent(AnalyticsEvent.INSTALL_FUNCTION_APP_MATCH_COMPLETED, params)
                appMatching[appList.function] = false
                Timber.d("App NOT found category [${appList.function}]")
            }
        }

        // Here the exclusion search covers every installed app, any profile included, and only the
        // first package match, compared without case, loses its filter.
        firestoreManager.readExcludedFromFilterAtInstall().forEach { disabledPackage ->
            installedApps.firstOrNull { it.packageName.equals(disabledPackage, true) }
                ?.filter = false
        }

        // Remember which installed app serves as the phone app
        firestoreManager.readLauncherItems()
            .firstOrNull { it.function == "phone" }
            ?.items
            ?.filterIsInstance<LauncherCategoryItem>()
            ?.forEach { appItem ->
                val phoneApp = onboardingApps.firstOrNull {
                    // As in reloadLauncherApps, each matching item overwrites the phone
                    // preferences, so the last installed item of the phone function is kept.
                    if (appItem.activityName.isNotEmpty()) {
                        it.packageName.equals(appItem.packageName, true) &&
                                it.activityName.equals(appItem.activityName, true)
                    } else {
                        it.packageName.equals(appItem.packageName, true)
                    }
                }
                if (phoneApp != null) {
                    prefs.phoneAppPackage = appItem.packageName
                    prefs.phoneAppPackageActivity = appItem.activityName
                }
            }

        // Locked apps leave the filter even if a function match above has just turned it on.
        onboardingApps.forEach { app ->
            if (isAppLocked(prefs, app)) {
                Timber.d("LockedApp: ${app.packageName}")
                app.filter = false
            }
        }

        // All values are sent as strings; the work-profile count is the number of apps whose uid
        // differs from the current user.
        val counts = LinkedHashMap<String, String>()
        counts["count_of_installed_applications"] = installedCount.toString()
        counts["count_of_matched_application_functions"] = matchedFunctionsCount.toString()
        counts["count_of_unmatched_applications_functions"] = unmatchedFunctionsCount.toString()
        counts["count_of_installed_afw_applications"] = workProfileAppsCount.toString()
        Timber.d("INSTALL_CORE_APP_LIST_BUILD_COMPLETED -> $counts")
        analyticsLogger.logEvent(AnalyticsEvent.INSTALL_CORE_APP_LIST_BUILD_COMPLETED, counts)
        // appMatching keeps functions in the order they were read, because it is a LinkedHashMap.
        analyticsLogger.logEvent(AnalyticsEvent.APP_MATCHING, appMatching)

        // The app objects were edited in place above, so these edits are what gets stored.
        return appInfoManager.insertAll(installedApps)
    }

    // Reads only the stored preference, not the live listener connection.
    fun isNotificationPermissionMissing(): Boolean {
        return !prefs.notificationListenerEnabled
    }

    fun getOverlayBypassState(): StateFlow<OverlayMode> = overlayBypassState

    // True only while the app store holds no entries; init uses it to choose the first-run path.
    suspend fun shouldLoadAppInfo(): Boolean = appInfoManager.isEmpty()

    // Looks the folder up by exact name among the stored items; an unknown name does nothing.
    fun sortFolder(folderName: String, sortType: SortType) {
        val folder = prefs.readItems().firstOrNull { it.name == folderName } ?: return
        sortFolderApps.sortFolder(folder, sortType)
    }

    // The sync runs in viewModelScope, and its result is not returned.
    fun loadApps() {
        viewModelScope.launch {
            syncAllAppInfo()
        }
    }

    // Takes only the first emitted gesture list. first throws NoSuchElementException if that list
    // holds no SwipeUp gesture. Any action type other than NO_OP counts as set.
    suspend fun isSwipeUpGestureSet(): Boolean =
        observeGestures()
            .mapLatest { gestures -> gestures.first { it is Gesture.SwipeUp }.action }
            .map { action -> action.type != NO_OP }
            .first()

    // Only logs a show-failed event with the reason "last_step_target_missing"; the tour state is
    // not changed.
    fun onLastStepTargetMissing(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourFailure("last_step_target_missing", stepIndex, step)
    }

    val onboardingGuideState: StateFlow<OnboardingMode> get() = onboardingTreatment

    // Only logs a show-failed event with the reason "page_unavailable"; moving on is left to the
    // caller.
    fun skipStep(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourFailure("page_unavailable", stepIndex, step)
    }

    fun getProStatus(): StateFlow<Boolean> = proStatus

    // The reason is added as an extra parameter on top of the step parameters.
    fun trackGuidedTourFailure(reason: String, stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourEvent(
            event = AnalyticsEvent.ONBOARDING_GUIDED_TOUR_SHOW_FAILED,
            stepIndex = stepIndex,
            step = step,
            extraParams = mapOf("reason" to reason)
        )
    }

    fun getOnboardingStateFlow(): StateFlow<OnboardingState> = onboardingState

    // Logs a viewed event for the given index and step, whatever the current tour state is.
    fun onStepShown(stepIndex: Int, step: GuidedTourStep?) {
        trackGuidedTourEvent(
            event = AnalyticsEvent.ONBOARDING_GUIDED_TOUR_STEP_VIEWED,
            stepIndex = stepIndex,
            step = step
        )
    }

    val flowAOnboardingVisible: StateFlow<Boolean> get() = isFlowAActive

    // The apps are stored as given, so the caller must already have set their order fields.
    suspend fun saveHomeOrder(apps: List<AppInfo>) = appInfoManager.insertAll(apps)

    val folders get() = observeFolders.prefsFlow()

    suspend fun updateApp(appInfo: AppInfo) = appInfoManager.update(appInfo)

    // The UI is expected to swipe the pager in the emitted direction and then call onPageSettled
    // with the page that appears.
    val pageSwipes: SharedFlow<GuidedTourDirection> get() = commandFlow

    // The size class name is lowercased with Locale.US, so the stored value does not depend on the
    // device language.
    fun onScreenSizeChanged(width: Int, height: Int) {
        analyticsLogger.setUserProperty("screen_length", ScreenLengthKt.sizeClassOf(width, height).name.lowercase(Locale.US))
    }

    val guidedTourState: StateFlow<GuidedTourUiState> get() = uiState

    // Stores an app id under the selection key for the given index, through the repository.
    fun setGestureApp(selectionKey: String, index: Int) {
        launchAppActionRepository.setTargetAppId(selectionKey, index)
    }

    fun getNotificationEvents(): Flow<LaunchState> = notificationEvents

    // The key is the simple class name of the gesture action, so all actions of one class share a
    // target. An unknown id is passed on to readById unchanged.
    suspend fun gestureApp(gesture: GestureAction): AppInfo? {
        val appId = launchAppActionRepository.getTargetAppInfoId(gesture.javaClass.simpleName)
        return appInfoManager.readById(appId)
    }

    // Same pattern as isSwipeUpGestureSet, for SwipeDown.
    suspend fun isSwipeDownGestureSet(): Boolean =
        observeGestures()
            .mapLatest { gestures -> gestures.first { it is Gesture.SwipeDown }.action }
            .map { action -> action.type != NO_OP }
            .first()

    // An unknown app reports the shared allowUnknownAppFiltering value with false as the second
    // field; a known app reports its own filter with true.
    suspend fun notificationAppState(notificationInfo: NotificationInfo): NotificationBadgeState {
        val appInfo = findAppInfo(notificationInfo)
        return if (appInfo == null) {
            NotificationBadgeState(prefs.allowUnknownAppFiltering, false)
        } else {
            NotificationBadgeState(appInfo.filter, true)
        }
    }

    val notificationListenerState get() = notificationListenerConnectionLiveData

    fun getNotificationTicker() = observeNotificationServiceStatus(60_000L)

    // Returns the pending intent cached under the notification's id, or null when nothing is
    // cached.
    fun pendingIntentFor(notificationInfo: NotificationInfo): PendingIntent? =
        pendingIntentCache.get(notificationInfo.id)

    // Emits only when the list of recent app ids changes.
    val recentApps get() = prefs.preferencesFlow.map { it.recentAppIds }.distinctUntilChanged()



    // Same pattern as isSwipeUpGestureSet, for DoubleTap.
    suspend fun isDoubleTapGestureSet(): Boolean =
        observeGestures()
            .mapLatest { gestures -> gestures.first { it is Gesture.DoubleTap }.action }
            .map { action -> action.type != NO_OP }
            .first()

    // Hides the tour for this session only. guidedTourFinished is not written and no analytics
    // event is logged, so a new view model can show the tour again if the other conditions hold.
    fun clearCustomBackgroundFlag(){
        clearPendingStep()
        tourDone.value = true
    }

    // Logs the completion event with the stored step index, then ends the tour persistently.
    fun completeGuidedTour() {
        trackGuidedTourEvent(AnalyticsEvent.ONBOARDING_GUIDED_TOUR_COMPLETED)
        markTourDone()
    }

    // Logs the skip event with the stored step index, then ends the tour persistently, the same
    // way as completion.
    fun skipGuidedTour() {
        trackGuidedTourEvent(AnalyticsEvent.ONBOARDING_GUIDED_TOUR_SKIPPED)
        markTourDone()
    }

    // Moves on only when the current step allows this direction. The next index is capped at the
    // last step. If the next step is on the same page, the index is saved at once. Otherwise the
    // target page and index wait for onPageSettled and the swipe is emitted; they stay pending
    // even if tryEmit drops the swipe.
    fun navigateGuidedTourStep(direction: GuidedTourDirection) {
        val startIndex = prefs
            .guidedTourStepIndex
            .coerceIn(0, GuidedTourSteps.lastIndex)
        val startStep = GuidedTourSteps.steps[startIndex]
        if (startStep.allowedSwipe != direction) return

        val nextIndex = (startIndex + 1).coerceAtMost(GuidedTourSteps.lastIndex)
        val nextStep = GuidedTourSteps.steps.getOrNull(nextIndex) ?: return
        if (nextStep.page == startStep.page) {
            prefs.guidedTourStepIndex = nextIndex
            return
        }
        guidedTourStep = nextStep.page
        pendingGuidedTourStepIndex = nextIndex
        pendingGuidedTourStep.tryEmit(direction)
    }

    // The flags are written before the delay, so the prompt is not scheduled again even if the
    // coroutine is cancelled during the 500 ms wait. The notification and its event follow on
    // primaryProvider.
    suspend fun scheduleSayThanks() {
        if (shouldShowReview()) {
            prefs.sayThanksComplete = true
            prefs.sayThanksUpdate = false
            withContext(dispatchers.primaryProvider) {
                delay(500)
                notifySayThanks()
                analyticsLogger.logEvent(AnalyticsEvent.NOTIFICATION_SAY_THANKS_POSTED)
            }
        }
    }

    // The flag is cleared before the coroutine starts, so the update notice is scheduled only once
    // per flag set.
    fun migrate() {
        if (prefs.whatsNewUpdate) {
            prefs.whatsNewUpdate = false
            viewModelScope.launch(dispatchers.primaryProvider) {
                delay(500)
                notifyAppUpdate()
            }
        }
    }

    fun isPrivacyAccepted(): Boolean = getPrivacySettings.read().isAnalyticsEnabled

    // Returns true without loading when installed apps cannot be read. Otherwise it returns the
    // store result of buildCoreAppList, or false after logging an exception.
    suspend fun prepareHome(): Boolean {
        if (!canReadInstalledApps()) return true
        return try {
            buildCoreAppList(appsInstalledHelper.readInstalledApps())
        } catch (e: Exception) {
            Timber.e(e, "Error while updating AppInfo")
            false
        }
    }

    // Logs an upgrade tap with a fixed source value.
    fun trackProClicked() {
        val params =
            mapOf("source" to "menu_dialog_learn_more")
        analyticsLogger.logEvent(
            AnalyticsEvent.PRO_UPGRADE_TAPPED,
            params
        )
    }

    // Forcing RecurringLaunch keeps onboardingReady true.
    fun onOnboardingFinished() {
        Timber.i("First time steps complete, future launches now considered \"recurring\"")
        launchState.value = LaunchState.RecurringLaunch
    }

    // Only writes the preference; the flows in this class do not read it.
    fun markOnboardingSeen() { prefs.onboardingGuideComplete = true }

    suspend fun markNotificationAppDisabled(notificationInfo: NotificationInfo): Boolean =
        upsertAppInfo(notificationInfo, false)

    // Exposes the raw stored app flow, unlike homeApps, which filters to home entries.
    val appInfoUpdates get() = appInfoManager.readFlow()

}
