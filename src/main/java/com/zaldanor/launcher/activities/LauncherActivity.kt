/*
 * Runs the launcher's main screen as a ViewPager2 with up to three pages: notifications, the home
 * list and the all-apps list. Data moves one way into the views: flows and LiveData from
 * LauncherViewModel (home apps, folders, recents, notifications, display settings, guided tour
 * state) are collected within lifecycle bounds and pushed into the page views. Actions come back
 * the other way: the views' listeners, gestures, key events, dialogs and activity results go to
 * the view model, to analytics or to system intents. The page index fields are shared by most
 * methods; they are set in createPagerAdapter and recomputed from prefs in onResume, and a hidden
 * page's index is -1. onCreate must build launcherListView before setUpPager, because the adapter,
 * the gesture flows and the lazy views all read it. loaderVisible gates gestures and theme changes
 * while the loading modal is shown.
 */
package com.zaldanor.launcher.activities

import app.selection.SelectionResponse as AppSelection
import com.garberia.launcher.common.actions.SelectAppActivityResultContract
import app.selection.AppSelectionArgs as SelectAppRequest
import app.selection.SelectionResult
import app.selection.OpCode as SelectionType
import adapters.LauncherPagerAdapter
import android.app.ActivityOptions
import android.app.Dialog
import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Rect
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import app.purchase.PurchaseListener
import app.purchase.PurchaseManager
import botX.ActivityHook
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.settings.SettingsActivity
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.common.MenuDialog
import com.init.app.kit.update
import com.zaldanor.launcher.databinding.ActivityLauncherBinding
import com.zaldanor.launcher.databinding.ActivityOnboardingFirstBinding as OnboardingBinding
import decoration.SpacingItemDecoration
import deeplinks.DeepLinkHandler
import com.garberia.launcher.common.DeveloperMenu
import com.garberia.launcher.extensions.isProfileOwnerApp
import app.util3.applyNavigationBarMargins
import app.util3.applySystemBarsPadding
import app.util3.applyOrientationPaddingsWithCallback
import extensions.focusNext
import extensions.focusPrevious
import app.util3.observeOnce
import extensions.reduceDragSensitivity
import app.util.showToastRes
import app.util.showToastText
import app.util3.toAppInfoList
import app.onboarding.GuidedTourOverlay
import app.onboarding.GuidedTourDirection as SwipeDirection
import app.onboarding.GuidedTourPage as TourPage
import app.onboarding.GuidedTourStep as TourStep
import app.render.support.SlowDisplayDetector as EinkDeviceDetector
import app.render.support.IconsHelper
import java.util.Date
import java.util.Locale
import keys.FocusKeyHandler
import keys.PagerKeyHandler
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ktx.GestureEvent
import ktx.gestureEvents
import ktx.gestureFor
import app.util.getUserId
import app.util.startActivityOfClass
import ktx.logOnFailure
import ktx.throttleFirst
import app.di.openDefaultHomeSettings
import app.di.openPlayStore
import app.di.openWebsite
import com.zaldanor.launcher.notifications.SayThanksNotificationsActionButtonListener
import com.zaldanor.launcher.notifications.WhatsNewNotificationsActionButtonListener
import com.garberia.launcher.models.NotificationInfo
import notifications.NotificationsViewModel
import com.zaldanor.launcher.views.NotificationsView
import app.onboarding2.OnboardingFlowViewModel as FlowAOnboardingController
import onboarding.FlowAOnboardingScreen
import onboarding.setUpDefaultOnboarding
import onboarding.setUpEinkOnboarding
import onboarding.showContinueButton
import app.storage.readItems
import receivers.HomeIntentHandler
import receivers.HomeIntentTracker
import app.home.HomeKeyReceiver as HomePressReceiver
import scrolling.scrollGestures
import app.actions.AppSearchDialogFragment as AppSearchDialog
import app.actions.AppAction as AppSearchResult
import app.settings.GestureAction as Gesture
import app.viewmodels.TripleTapFilterFlow
import app.settings.NotificationFilterLevel as NotificationFilterMode
import app.settings.OnboardingMode as OnboardingGuideState
import app.shortcuts.ShortcutRepository
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.garberia.launcher.common.gestures.sleep.SleepStrategy
import com.garberia.launcher.common.widgets.StatusBar
import app.remote.ThemeManager
import app.remote.WallpaperHelper
import timber.log.Timber
import com.zaldanor.launcher.models.ActionButton as InternalNotification
import model.Theme
import app.backup.FolderSortType
import com.garberia.launcher.interactors.GetFonts
import usecases.ObserveHomeScreenBitmapInputs
import util.AppLaunchIdleTimer
import com.zaldanor.launcher.util.dp
import com.zaldanor.launcher.viewmodel.AnalyticsViewModel
import app.viewmodels.LauncherViewModel
import viewmodel.NotificationsListViewModel

/**
 * Its PurchaseListener callback has an empty body. The activity adds itself to billingManager in
 * onCreate and removes itself in onDestroy, so it is registered only while it exists.
 */
class LauncherActivity : LauncherActivityBase(), PurchaseListener {

    /**
     * None of these lateinit collaborators is assigned in this class. onCreate and the lazy views
     * read them, so each must be set before onCreate runs; reading one first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appInfoManager: AppInfoManager
    lateinit var sayThanksNotificationActionButtonListener: SayThanksNotificationsActionButtonListener
    lateinit var whatsNewNotificationsActionButtonListener: WhatsNewNotificationsActionButtonListener
    lateinit var billingManager: PurchaseManager
    lateinit var appsInstalledHelper: AppsInstalledHelper
    lateinit var developerMenu: DeveloperMenu
    lateinit var statusBar: StatusBar
    lateinit var getFonts: GetFonts
    lateinit var devicePolicyManager: DevicePolicyManager
    lateinit var sleepStrategy: SleepStrategy
    internal lateinit var selectAppActivityResultContract: SelectAppActivityResultContract
    lateinit var getFolderSortType: FolderSortType
    lateinit var observeHomeScreenBitmapInputs: ObserveHomeScreenBitmapInputs
    lateinit var appLaunceIdleTimer: AppLaunchIdleTimer
    lateinit var deepLinkHandlers: Set<DeepLinkHandler>
    lateinit var launcherAppShortcuts: ShortcutRepository
    lateinit var homeIntentHandler: HomeIntentHandler
    lateinit var homeIntentTracker: HomeIntentTracker
    lateinit var iconsHelper: IconsHelper
    lateinit var einkDeviceDetector: EinkDeviceDetector
    lateinit var flowAOnboardingController: FlowAOnboardingController

    internal val launcherViewModel: LauncherViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    /**
     * The unsynchronized lazy is enough because the binding is only read on the main thread. The
     * first read inflates the layout, and setContentView(binding.root) in onCreate makes it the
     * window's content.
     */
    private val binding: ActivityLauncherBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLauncherBinding.inflate(layoutInflater)
    }
    /**
     * Binds to a view looked up in the window's content, so it must not be read before
     * setContentView in onCreate. Before that the lookup finds nothing and the bind fails.
     */
    private val onboardingBinding: OnboardingBinding by lazy {
        OnboardingBinding.bind(findViewById<View>(2131361863))
    }
    private var searchDialog: AppSearchDialog? = null
    /**
     * Holds every MenuDialog built here: one in onCreate for the home list and one when
     * appListView is first built. dismissAllDialogsHelper walks this list to close whichever is
     * showing.
     */
    private val menuDialogs = ArrayList<MenuDialog>()
    /**
     * The latest home app list from launcherViewModel.homeApps. It is null until the first
     * emission, and refreshHomeAppsDelayed does nothing while it is null.
     */
    private var apps: List<AppInfo>? = null
    private val launcherPager: ViewPager2 by lazy { binding.launcherPager }
    private val notificationsListViewModel: NotificationsListViewModel by viewModels()
    /**
     * Kept so that refreshNotifications can remove the observers of the previous source before
     * observing a new one. Without this, each refresh would add another observer that also writes
     * into notificationsView.
     */
    private var notificationsSource: LiveData<*>? = null
    private lateinit var pagerAdapter: LauncherPagerAdapter
    /**
     * The last seen value of the folder A–Z setting. refreshFolderListSetting compares against it
     * so the app list refreshes only when the setting flips.
     */
    private var folderAppAZListEnabled = true
    /**
     * Set by uninstallApp and read by onActivityResult for request 101. That read is guarded by
     * isInitialized because no uninstall may have been requested yet.
     */
    private lateinit var appPendingUninstall: AppInfo
    /**
     * -1 means no page to restore. restoreLastPage reads it from the saved state, onPageSelected
     * updates it and onSaveInstanceState writes it out.
     */
    private var lastPagePosition = -1
    /**
     * The highlighted label's bounds in guidedTourOverlay coordinates, taken from
     * firstHomeAppLabelRect. A null value tells the overlay there is nothing to highlight.
     */
    private val guidedTourHighlightRect = MutableStateFlow<Rect?>(null)
    /**
     * Mirrors whether a blur RenderEffect is set on the pager. setPagerBlurred uses it to skip
     * repeated calls, and captureHighlight uses it to know it must lift and restore the blur.
     */
    private var pagerBlurred = false
    /**
     * This activity owns the bitmap held here. replaceGuidedTourBitmap recycles the previous one
     * whenever a new value, including null, replaces it.
     */
    private val guidedTourBitmap = MutableStateFlow<Bitmap?>(null)

    // Bumped on every capture request so that stale posted captures are skipped
    private var pendingBitmapRequest = 0
    /**
     * The delayed hide posted on guidedTourOverlay when the tour stops. It is removed if the tour
     * turns active again before it runs, and in onDestroy.
     */
    private var guidedTourRunnable: Runnable? = null
    private var homePressReceiver: HomePressReceiver? = null
    private lateinit var launcherListView: LauncherListView
    /**
     * Collection jobs started by setUpGestureListeners. cancelPendingJobs cancels all of them.
     */
    private val jobs = ArrayList<Job>()
    /**
     * Registered in onCreate; its results arrive in onTargetAppForGestureResult.
     */
    private lateinit var selectAppLauncher: ActivityResultLauncher<SelectAppRequest>
    private lateinit var flowAProPaywallLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until onCreate stores prefs.hideStatusBar. applySystemBarsVisibility then keeps it
     * equal to the last applied full-screen value.
     */
    private var fullScreenApplied: Boolean? = null
    /**
     * The currently attached spacing decoration. applyItemSpacing removes it before adding a new
     * one, because RecyclerView would otherwise stack both offsets.
     */
    private var itemSpacingDecoration: SpacingItemDecoration? = null
    /**
     * Non-null once observeDisplaySettings has started collecting. Later calls return early, so
     * only one collector feeds appListView.
     */
    private var displaySettingsJob: Job? = null
    /**
     * Key presses that the focus handler takes are routed to handleKeyNavigation for the current
     * page's list.
     */
    private val focusKeyHandler: FocusKeyHandler by lazy { FocusKeyHandler(::handleKeyNavigation) }
    /**
     * Captures pagerAdapter when first read. Its first use, in dispatchKeyEvent or
     * handleKeyNavigation, must come after setUpPager has assigned the adapter.
     */
    private val pagerKeyHandler: PagerKeyHandler by lazy {
        PagerKeyHandler(launcherPager, pagerAdapter, ::focusCurrentList)
    }
    /**
     * Built on first read, which is at the latest when createPagerAdapter or a collector in
     * setUpPager touches it. It creates a second MenuDialog wired like onCreate's, but without the
     * tip-dismiss and dismiss listeners, and adds it to menuDialogs. displaySettings.value is read
     * only once here as the starting settings; later changes come through observeDisplaySettings.
     */
    private val appListView: AppListView by lazy {
        val menuDialog = MenuDialog(
            this,
            binding.launcherActivityLayout,
            appInfoManager,
            launcherAppShortcuts,
            iconsHelper,
            billingManager,
            binding.dimBackground,
            { appInfo, _ -> uninstallApp(appInfo) },
            null,
            ::openProSignUp
        )
        menuDialogs.add(menuDialog)
        menuDialog.onRenamed = renameAppCallback()
        // A setting changed from the menu is applied to the home list (with true) and then the app
        // list is refreshed, so both pages show the same item setting.
        menuDialog.setOnSettingChanged { value ->
            launcherListView.applyItemSetting(value, true)
            appListView.refresh()
        }
        // An edited AppInfo redraws only the matching home row, through refreshHomeApp, and then
        // refreshes the whole app list.
        menuDialog.onInfoChanged = { updatedAppInfo -> refreshHomeApp(updatedAppInfo); appListView.refresh() }
        AppListView(
            this,
            prefs,
            menuDialog,
            ::onSearchAppSelected,
            appInfoManager,
            getFonts,
            getFolderSortType,
            launcherViewModel.displaySettings.value,
            ::openSearch,
            appLaunceIdleTimer,
            ::focusCurrentList
        )
    }
    /**
     * Built on first read, which is in createPagerAdapter at the latest, since the page list
     * starts with this view.
     */
    private val notificationsView: NotificationsView by lazy {
        NotificationsView(this, appInfoManager, getFonts, prefs)
    }
    /**
     * While true, the applyBackground and applyStatusBarTheme overrides put the two fixed default
     * themes in place of any requested theme. It is set to false once onboarding is passed,
     * skipped or already done in onCreate.
     */
    private var useDefaultTheme = true
    /**
     * Mirrors whether the loading modal is shown. While true, every gesture flow drops its events
     * and onThemeChanged, applyBackground and applyStatusBarTheme do nothing.
     */
    private var loaderVisible = false
    /**
     * Makes setUpFlowAOnboarding run its setContent and visibility collector only once.
     */
    private var flowAStarted = false
    /**
     * Filled by countSwipe. hasLearnedSwiping needs both counters above 5, so at least six page
     * moves in each direction.
     */
    private var swipesRightCounter = 0
    private var swipesLeftCounter = 0
    /**
     * The page seen at the previous countSwipe call, starting at 0. A move to a higher index
     * counts as a right swipe and a move to a lower index as a left swipe.
     */
    private var lastPage = 0
    /**
     * Fixed entries of ThemeManager.getAllThemes(), used in place of the requested themes while
     * useDefaultTheme is true.
     */
    private var defaultBackgroundTheme: Theme = ThemeManager.getAllThemes()[22]
    private var defaultStatusBarTheme: Theme = ThemeManager.getAllThemes()[13]
    /**
     * One instance is registered on the pager in setUpPager. setUpPager, onResume and the page
     * indicator also call it directly, to push wallpaper offsets and to count pages.
     */
    private val pageChangeCallback = PageChangeCallback()

    /**
     * Clears the home list's selection 100 ms later. It is wired as the dismiss listener of the
     * MenuDialog created in onCreate.
     */
    private fun scheduleListRefresh() {
        launcherListView.postDelayed({
            launcherListView.clearSelection()
        }, 100L)
    }

    /**
     * Maps the pager's current item to its page view for dispatchKeyEvent. Hidden pages have index
     * -1 and never match, so a current item that matches none of the three indices throws.
     */
    private fun currentPageView(): ViewGroup {
        return when (launcherPager.currentItem) {
            notificationsPageIndex -> notificationsView
            appsPageIndex -> appListView
            homePageIndex -> launcherListView
            else -> throw IllegalArgumentException("Unknown screen index")
        }
    }

    /**
     * The app's customLabel before the rename is the key both views use to find the item, so it
     * must be non-null here. Both views are rebuilt or refreshed after renaming.
     */
    private fun renameAppCallback(): (AppInfo, String) -> Unit {
        return { appInfo, newLabel ->
            val key = appInfo.customLabel!!
            launcherListView.adapter.renameApp(key, newLabel)
            appListView.renameApp(key, newLabel)
            launcherListView.rebuildItemViews()
            appListView.refresh()
        }
    }

    /**
     * Passed to AppListView and PagerKeyHandler so either can put focus back on the visible page's
     * list. For an index that matches no page, nothing is focused.
     */
    private fun focusCurrentList() {
        val currentItem = launcherPager.currentItem
        if (currentItem == notificationsPageIndex) {
            notificationsView.notificationsList.requestFocus()
        } else if (currentItem == appsPageIndex) {
            appListView.appList.requestFocus()
        } else if (currentItem == homePageIndex) {
            launcherListView.appList.requestFocus()
        }
    }

    /**
     * The new value is published before the old bitmap is recycled, so the flow no longer holds a
     * bitmap by the time it is recycled. The identity check keeps a bitmap from being recycled
     * when it is set again as its own replacement.
     */
    private fun replaceGuidedTourBitmap(nextBitmap: Bitmap?) {
        val previous = guidedTourBitmap.value
        guidedTourBitmap.value = nextBitmap
        if (previous != null && previous !== nextBitmap && !previous.isRecycled) {
            previous.recycle()
        }
    }

    /**
     * RenderEffect needs API 31, so on older devices this returns at once and pagerBlurred stays
     * false. The radius is 3 dp in pixels; at density 2.75 that is 8.25 px on both axes.
     */
    private fun setPagerBlurred(enabled: Boolean) {
        if (Build.VERSION.SDK_INT < 31) return
        if (pagerBlurred == enabled) return
        pagerBlurred = enabled
        val effect = if (enabled) {
            val radius = resources.displayMetrics.density * 3.0f
            RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP)
        } else {
            null
        }
        launcherPager.setRenderEffect(effect)
    }

    /**
     * Each app info update refreshes the home list with no delay and also refreshes the app list.
     * An error is logged by catch, and then the collection ends.
     */
    private fun observeAppInfoUpdates(): Job {
        return lifecycleScope.launch {
            launcherViewModel.appInfoUpdates
                .catch { Timber.e(it) }
                .collect { refreshHomeAppsDelayed(0L); appListView.refresh() }
        }
    }

    /**
     * Composes the onboarding screen once. Its visibility follows flowAOnboardingVisible while the
     * activity is at least CREATED. The paywall callback opens openFlowAPaywall, whose OK result
     * marks onboarding completed.
     */
    private fun setUpFlowAOnboarding() {
        if (flowAStarted) return
        flowAStarted = true
        binding.flowAOnboarding.setContent {
            val onboardingState by launcherViewModel.onboardingState.collectAsState()
            val flowAOnboardingVisible by launcherViewModel.flowAOnboardingVisible.collectAsState()
            val onboardingReady by launcherViewModel.onboardingReady.collectAsState()
            FlowAOnboardingScreen(
                onboardingState,
                flowAOnboardingVisible,
                onboardingReady,
                flowAOnboardingController::updateProgress,
                flowAOnboardingController::markCompleted,
                ::openFlowAPaywall,
                ::completeFlowAOnboarding,
                {},
                flowAOnboardingController::markSkipped
            )
        }
        launcherViewModel.flowAOnboardingVisible
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { visible ->
                binding.flowAOnboarding.visibility = if (visible) View.VISIBLE else View.GONE
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * The overlay composition reads the tour state, the highlight rect and the captured bitmap.
     * The state collector below keeps wasActive and lastStepIndex from the previous emission, so
     * that the step-shown call and the highlight measuring run once per new step or per
     * reactivation, not on every emission.
     */
    private fun setUpGuidedTourOverlay() {
        binding.guidedTourOverlay.setContent {
            val uiState by launcherViewModel.guidedTourState.collectAsState()
            val highlightRect by guidedTourHighlightRect.collectAsState()
            val bitmap by guidedTourBitmap.collectAsState()
            GuidedTourOverlay(
                uiState.isActive,
                uiState.step,
                highlightRect,
                bitmap,
                launcherViewModel::nextGuidedTourStep,
                launcherViewModel::skipGuidedTour,
                ::finishOnboarding
            )
        }
        var wasActive = false
        var lastStepIndex: Int? = null
        launcherViewModel.guidedTourState
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { uiState ->
                if (uiState.isActive) {
                    // Turning active: the tip is hidden, and any pending delayed hide is removed
                    // so it can't hide the overlay after the tour has restarted. Then the overlay
                    // is shown and the pager blurred.
                    hideOnboardingTip()
                    guidedTourRunnable?.let { binding.guidedTourOverlay.removeCallbacks(it) }
                    binding.guidedTourOverlay.visibility = View.VISIBLE
                    setPagerBlurred(true)
                } else if (wasActive) {
                    guidedTourRunnable?.let { binding.guidedTourOverlay.removeCallbacks(it) }
                    // Hide with a delay so that a following step can keep the overlay shown
                    val runnable = Runnable {
                        if (!launcherViewModel.guidedTourState.value.isActive) {
                            binding.guidedTourOverlay.visibility = View.GONE
                            setPagerBlurred(false)
                            cancelGuidedTourCapture(true)
                        }
                    }
                    binding.guidedTourOverlay.postDelayed(runnable, 350L)
                    guidedTourRunnable = runnable
                } else {
                    binding.guidedTourOverlay.visibility = View.GONE
                    setPagerBlurred(false)
                    cancelGuidedTourCapture(true)
                }
                // Swiping is disabled while the tour runs, so the user stays on the page the step
                // targets.
                launcherPager.isUserInputEnabled = !uiState.isActive
                if (uiState.isActive) {
                    // A null target means the step has no page, or its page is hidden, because
                    // pageIndexOf maps index -1 to null. For example, with the notifications page
                    // hidden, a NOTIFICATIONS step is skipped and the tour advances. The early
                    // return leaves wasActive and lastStepIndex as they were.
                    val targetPage = targetPageIndex(uiState)
                    if (targetPage == null) {
                        launcherViewModel.skipStep(uiState.stepIndex, uiState.step)
                        launcherViewModel.advanceGuidedTour()
                        return@onEach
                    }
                    if (launcherPager.currentItem != targetPage) {
                        launcherPager.setCurrentItem(targetPage, false)
                    }
                    // onStepShown fires on the first emission, when the step index changes, or
                    // when the tour turns active again. Repeated emissions of the same step don't
                    // report it twice.
                    if (lastStepIndex == null || uiState.stepIndex != lastStepIndex || !wasActive) {
                        launcherViewModel.onStepShown(uiState.stepIndex, uiState.step)
                    }
                }
                // A highlight step is measured and captured only when the step is new. For a
                // repeated emission of the same step, neither branch below runs, so the existing
                // rect and bitmap are kept. On API 31 and above a capture of the region is
                // requested; below that no blur exists and any bitmap is dropped.
                val needsHighlight = uiState.isActive && uiState.step?.requiresHighlight() == true
                if (needsHighlight) {
                    if (lastStepIndex == null || uiState.stepIndex != lastStepIndex || !wasActive) {
                        showGuidedTourHighlight(uiState.stepIndex, uiState.step) {
                            launcherViewModel.skipStep(uiState.stepIndex, uiState.step)
                        }
                        if (Build.VERSION.SDK_INT >= 31) {
                            requestGuidedTourCapture(true)
                        } else {
                            cancelGuidedTourCapture(true)
                        }
                        // State is saved before the early return, so the next emission of the same
                        // step doesn't measure again.
                        wasActive = uiState.isActive
                        lastStepIndex = uiState.stepIndex
                        return@onEach
                    }
                }
                // Steps without a highlight clear the rect and drop the bitmap. The
                // pending-capture counter is also bumped, so posted captures are discarded.
                if (!needsHighlight) {
                    guidedTourHighlightRect.value = null
                    cancelGuidedTourCapture(true)
                }
                wasActive = uiState.isActive
                lastStepIndex = uiState.stepIndex
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
        // Only collected while RESUMED, so the long click in openFirstHomeAppMenu happens when the
        // list is on screen.
        launcherViewModel.openFirstAppMenuEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { openFirstHomeAppMenu() }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Home items other than folders are keyed by package, activity and uid. The app ids stored in
     * folders that have a home screen order are added to them. openSearch passes this set to the
     * search dialog when the setting hides home screen apps from gesture search.
     */
    private fun excludedAppKeys(): Set<Int> {
        val homeAppKeys = launcherListView.items
            .filter { it.activityName != "folder" }
            .map { AppInfo.computeKey(it.packageName, it.activityName, it.uid) }
            .toSet()
        val folderAppKeys = prefs.readItems()
            .filter { it.hasHomeScreenOrder() }
            .flatMap { it.appInfoIds }
            .toSet()
        return homeAppKeys + folderAppKeys
    }

    /**
     * Every home app emission is stored in apps and applied after the default delay of 600 ms.
     * Setting the listener then calls onTutorialFinished at once, which enables swiping and
     * creates the gesture flows during setUpPager.
     */
    private fun observeHomeApps() {
        launcherViewModel.homeApps.asLiveData().observe(this) { list ->
            apps = list
            refreshHomeAppsDelayed()
        }
        launcherListView.listener = LauncherListListener().also { it.onTutorialFinished() }
    }

    /**
     * removeObservers first drops every observer this activity holds on the listener state.
     * onResume can call this again when it adds or removes the notifications page, and the call
     * still leaves a single observer.
     */
    private fun setUpNotificationsView() {
        notificationsView.listener = NotificationsListener()
        launcherViewModel.notificationListenerState.removeObservers(this)
        launcherViewModel.notificationListenerState.observe(this) {
            notificationsView.setNotificationListenerEnabled(prefs.notificationListenerEnabled)
            refreshNotifications()
        }
        notificationsView.applyFilterMode(notificationsViewModel.currentFilterMode())
    }

    /**
     * The saved page is used only when prefs.isRestoring() is true. Otherwise lastPagePosition
     * stays -1 and setUpPager starts on home.
     */
    private fun restoreLastPage(savedInstanceState: Bundle?) {
        if (savedInstanceState != null && prefs.isRestoring()) {
            lastPagePosition = savedInstanceState.getInt("restoreLastPagePosition")
        }
    }

    /**
     * The observers start first, then createPagerAdapter sets the page indices. The start page is
     * the restored page, or home when none was restored; a running tour step's page overrides
     * both.
     */
    private fun setUpPager() {
        observeDisplaySettings()
        observeAppInfoUpdates()
        observeHomeApps()
        pagerAdapter = createPagerAdapter()
        launcherPager.adapter = pagerAdapter
        launcherPager.reduceDragSensitivity()
        launcherPager.registerOnPageChangeCallback(pageChangeCallback)
        // With at most three pages, a limit of 2 keeps every page bound whichever page is current,
        // so the views and their gesture flows stay alive off screen.
        launcherPager.offscreenPageLimit = 2
        var startPage = lastPagePosition
        if (startPage == -1) {
            startPage = homePageIndex
        }
        val tourPage = targetPageIndex()
        if (tourPage != null) {
            startPage = tourPage
        }
        launcherPager.setCurrentItem(startPage, false)
        // Pushes a wallpaper offset as if at position 2. With parallax on and three pages that is
        // 2/(3−1) = 1.0, and with parallax off it is 0.5. While the pager has no window token, the
        // call returns before setting anything.
        pageChangeCallback.onPageScrolled(2, 0.0f, 0)
        setUpNotificationsView()
        binding.pageIndicatorView.applyNavigationBarMargins()
        updatePageIndicator(startPage)
        updatePageIndicatorVisibility()
        onThemeChanged(ThemeManager.currentTheme)
    }

    /**
     * Each gesture type merges the flows of all pages. The page predicate given to gestureEvents
     * keeps only the current page's events, and loaderVisible drops events while the loader is
     * shown. Each merged flow is collected while RESUMED and throttled with throttleFirst. The
     * event is then turned into the user's configured Gesture through prefs.gestureFor and run by
     * onGesture.
     */
    private fun setUpGestureListeners() {
        // Scroll swipes on the two lists also close any open item menu before the gesture acts.
        val closeMenusOnScroll: suspend (Any?) -> Unit = { dismissAllDialogsHelper() }
        // Action types handled here: 1 expands the status bar, 2 opens settings, 3 jumps to the
        // apps page, 4 opens search, 5 sleeps when enabled, and 6 launches the app set for the
        // gesture. Any other type does nothing.
        val onGesture: (Gesture) -> Unit = { gesture ->
            when (gesture.action.type) {
                1 -> {
                    Timber.i("Notification shade gesture triggered")
                    statusBar.expand()
                }

                2 -> startActivityOfClass(SettingsActivity::class)
                // The apps page is always last in the adapter (notifications, home, apps), so
                // itemCount − 1 is its position when it is present. With three pages that is
                // position 2.
                3 -> if (isAppsPageAdded()) {
                    launcherPager.currentItem = pagerAdapter.itemCount - 1
                }

                // On the apps page the page's own search button is clicked, so its inline search
                // is used. Elsewhere the search dialog opens.
                4 -> {
                    if (isAppsPageAdded() && launcherPager.currentItem == pagerAdapter.itemCount - 1) {
                        appListView.searchButtonBg.performClick()
                    } else {
                        openSearch()
                    }
                }

                5 -> if (sleepStrategy.isEnabled) {
                    sleepStrategy.performSleep()
                }

                // gestureApp is a suspend call, so it runs in lifecycleScope. Nothing launches
                // when it returns null.
                6 -> lifecycleScope.launch {
                    launcherViewModel.gestureApp(gesture)?.let { launchApp(it) }
                }

                else -> {}
            }
        }
        val homeGestures = launcherListView.gestureEvents(::isTripleTapArmed) { launcherPager.currentItem == homePageIndex }
            .filter { !loaderVisible }
        val notificationsGestures = notificationsView.gestureEvents(::isTripleTapArmed) { launcherPager.currentItem == notificationsPageIndex }
            .filter { !loaderVisible }
        val appsGestures = appListView.gestureEvents(::isTripleTapArmed) { launcherPager.currentItem == appsPageIndex }
            .filter { !loaderVisible }
        val homeScrollGestures = launcherListView.appList.scrollGestures().filter { !loaderVisible }
        val appsScrollGestures = appListView.appList.scrollGestures().filter { !loaderVisible }

        // Scroll-derived swipes from the two lists feed only the swipe up and swipe down flows,
        // not the tap or two-finger flows.
        val swipeDownGestures = flowOf(
            homeGestures.filter { it == GestureEvent.SWIPE_DOWN },
            notificationsGestures.filter { it == GestureEvent.SWIPE_DOWN },
            appsGestures.filter { it == GestureEvent.SWIPE_DOWN },
            homeScrollGestures.filter { it == GestureEvent.SWIPE_DOWN }.onEach(closeMenusOnScroll),
            appsScrollGestures.filter { it == GestureEvent.SWIPE_DOWN }.onEach(closeMenusOnScroll)
        ).flattenMerge()
        jobs.add(
            swipeDownGestures.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
                .onEach { onGesture(prefs.gestureFor(GestureEvent.SWIPE_DOWN)) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
        val swipeUpGestures = flowOf(
            homeGestures.filter { it == GestureEvent.SWIPE_UP },
            notificationsGestures.filter { it == GestureEvent.SWIPE_UP },
            appsGestures.filter { it == GestureEvent.SWIPE_UP },
            homeScrollGestures.filter { it == GestureEvent.SWIPE_UP }.onEach(closeMenusOnScroll),
            appsScrollGestures.filter { it == GestureEvent.SWIPE_UP }.onEach(closeMenusOnScroll)
        ).flattenMerge()
        jobs.add(
            swipeUpGestures.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
                .onEach { onGesture(prefs.gestureFor(GestureEvent.SWIPE_UP)) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
        val doubleTapGestures = flowOf(
            homeGestures.filter { it == GestureEvent.DOUBLE_TAP },
            notificationsGestures.filter { it == GestureEvent.DOUBLE_TAP },
            appsGestures.filter { it == GestureEvent.DOUBLE_TAP }
        ).flattenMerge()
        jobs.add(
            doubleTapGestures.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
                .onEach { onGesture(prefs.gestureFor(GestureEvent.DOUBLE_TAP)) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
        // The pages' gestures as their settings, of which TripleTapFilterFlow passes the triple taps.
        val tripleTapGestures = TripleTapFilterFlow(
            flowOf(homeGestures, notificationsGestures, appsGestures).flattenMerge().map { prefs.gestureFor(it) }
        )
        // The triple-tap flow's emissions are cast to Gesture. Any failure in onEach reaches the
        // catch below, which logs it and ends this collection.
        jobs.add(
            tripleTapGestures.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
                .onEach { onGesture(it as Gesture) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
        val twoFingerSwipeDownGestures = flowOf(
            homeGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_DOWN },
            notificationsGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_DOWN },
            appsGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_DOWN }
        ).flattenMerge()
        jobs.add(
            twoFingerSwipeDownGestures.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
                .onEach { onGesture(prefs.gestureFor(GestureEvent.TWO_FINGER_SWIPE_DOWN)) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
        // Lifecycle and throttling come before the idle check here. A two-finger swipe dropped
        // because the pager is still scrolling has still opened a throttle window.
        val twoFingerSwipeUpGestures = flowOf(
            homeGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_UP },
            notificationsGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_UP },
            appsGestures.filter { it == GestureEvent.TWO_FINGER_SWIPE_UP }
        ).flattenMerge().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).throttleFirst()
        jobs.add(
            twoFingerSwipeUpGestures
                .filter { launcherPager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
                .onEach { onGesture(prefs.gestureFor(GestureEvent.TWO_FINGER_SWIPE_UP)) }
                .catch { Timber.e(it) }
                .launchIn(lifecycleScope)
        )
    }

    /**
     * The tip shows only while it hasn't been dismissed and no onboarding guide mode is active.
     */
    private fun shouldShowOnboardingTip(): Boolean {
        return !prefs.isHomeTipDismissed() &&
            launcherViewModel.onboardingGuideState.value is OnboardingGuideState.OnboardingNone
    }

    /**
     * At most one search dialog at a time, and the pager is hidden while it is open.
     * onSearchResult or dismissAllDialogs sets searchDialog back to null and shows the pager
     * again.
     */
    private fun openSearch() {
        if (searchDialog == null) {
            val excludedApps = if (prefs.settingHideHomeScreenAppsFromGestureSearch) excludedAppKeys() else emptySet()
            searchDialog = AppSearchDialog.show(supportFragmentManager, excludedApps)
            launcherPager.visibility = View.GONE
        }
    }

    /**
     * A request to show is overridden when the dots were dismissed or hidden in prefs, so callers
     * can pass true freely.
     */
    private fun setPageIndicatorVisible(show: Boolean) {
        if (show && !prefs.dotsDismissed && !prefs.hideDots) {
            binding.pageIndicatorView.visibility = View.VISIBLE
        } else {
            binding.pageIndicatorView.visibility = View.GONE
        }
    }

    /**
     * The launcher registered in onCreate calls completeFlowAOnboarding when the result is
     * RESULT_OK.
     */
    private fun openFlowAPaywall() {
        flowAProPaywallLauncher.launch(ProSignUpActivity.createIntent(this, true))
    }

    /**
     * A blank app name falls back to the package name; appName must be non-null here. The message
     * depends on two flags: whether the app is still known and whether it is already blocked. Only
     * the app-known messages include the name. Confirming runs toggleNotifications on
     * Dispatchers.Default and shows the toast back on Main.
     */
    private fun showNotificationBlockDialog(notificationInfo: NotificationInfo) = lifecycleScope.launch {
        val state = launcherViewModel.notificationAppState(notificationInfo)
        var appName: String? = notificationInfo.appName
        if (appName!!.isBlank()) {
            appName = null
        }
        if (appName == null) {
            appName = notificationInfo.packageName
        }
        val message = if (!state.hasApp && state.isBlocked) {
            getString(2131821335)
        } else if (!state.hasApp) {
            getString(2131821333)
        } else if (state.isBlocked) {
            getString(2131820589, appName)
        } else {
            getString(2131821332, appName)
        }
        val confirmationRes = if (state.isBlocked) 2131820834 else 2131820836
        AlertDialog.Builder(this@LauncherActivity)
            .setTitle(2131820849)
            .setMessage(message)
            .setPositiveButton(2131821384) { _, _ ->
                lifecycleScope.launch(Dispatchers.Default) {
                    launcherViewModel.toggleNotifications(state, notificationInfo)
                    withContext(Dispatchers.Main) {
                        showToastText(getString(confirmationRes), 0)
                    }
                }
            }
            .setNegativeButton(2131820730) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Enabled folders are merged in as items and the whole list is sorted by homeScreenOrder, the
     * order the list saves when it is rearranged, so folders keep their place among the apps.
     */
    private fun withFolders(apps: List<AppInfo>): List<AppInfo> {
        // sortedBy is stable, so apps and folders with equal homeScreenOrder keep the
        // apps-then-folders order built here.
        val list = apps.toMutableList()
        list.addAll(prefs.readItems().filter { it.hasHomeScreenOrder() }.toAppInfoList())
        return list.sortedBy { it.homeScreenOrder }.toMutableList()
    }

    /**
     * Nothing is applied on first launch. super is called directly, so the choice between the
     * default themes and the current theme is made here, without the loader check in this class's
     * overrides.
     */
    private fun applyDefaultThemeIfNeeded() {
        if (!prefs.isFirstLaunch()) {
            if (useDefaultTheme) {
                super.applyBackground(defaultBackgroundTheme)
                super.applyStatusBarTheme(defaultStatusBarTheme)
            } else {
                super.applyBackground(ThemeManager.currentTheme)
                super.applyStatusBarTheme(ThemeManager.currentTheme)
            }
        }
    }

    /**
     * Does nothing while the notification listener is off. When notifications are snoozed, the
     * snoozed state is shown instead. Otherwise a loading state is shown, the old source's
     * observers are removed and a fresh source is observed.
     */
    private fun refreshNotifications() {
        if (!prefs.notificationListenerEnabled) return
        if (!prefs.isNotificationsSnoozed()) {
            notificationsView.showLoading()
            notificationsSource?.removeObservers(this)
            val source = notificationsListViewModel.notifications()
            notificationsSource = source
            source.observe(this) { list ->
                notificationsView.setNotifications(prefs, list!!, {}, { refreshHomeAppsDelayed() })
            }
        } else {
            notificationsView.showSnoozed()
        }
    }

    /**
     * The dialog can't be cancelled, so the user must pick restart or exit. It is shown only while
     * the activity is neither destroyed nor finishing, and a failure to show is printed rather
     * than thrown.
     */
    private fun showRestartDialog() {
        val dialog = AlertDialog.Builder(this).create()
        dialog.setCancelable(false)
        dialog.setTitle("")
        dialog.setMessage(getString(2131820837))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(2131821171), ::onRestartConfirmed)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(2131820730), ::onExitConfirmed)
        try {
            if (!isDestroyed && !isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts a list as idle only when it is neither animating nor scrolling. The retryWhen blocks
     * in onCreate use it.
     */
    private fun RecyclerView.isIdle(): Boolean {
        return !isAnimating && scrollState == RecyclerView.SCROLL_STATE_IDLE
    }

    private fun onRestartConfirmed(dialog: DialogInterface, which: Int) {
        finishSetupAndShowHome()
        analyticsViewModel.trackRestartConfirmed()
    }

    /**
     * Bumping the counter makes any posted capture whose request number no longer matches return
     * without drawing.
     */
    private fun cancelGuidedTourCapture(clearBitmap: Boolean) {
        pendingBitmapRequest++
        if (clearBitmap) {
            replaceGuidedTourBitmap(null)
        }
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Rounds the rect outward and clamps it to the layout. A rect from −3.2 to 200.4 in a layout
     * 180 wide becomes 0 to 180: floor(−3.2) = −4 is raised to 0, and ceil(200.4) = 201 is lowered
     * to 180. The overlay is made transparent during the draw so it is not in the pixels. Returns
     * null for an unmeasured layout, an empty region or a failed allocation.
     */
    private fun captureHighlight(highlightRect: Rect): Bitmap? {
        val layout = binding.launcherActivityLayout
        if (layout.width <= 0 || layout.height <= 0) return null
        val left = floor(highlightRect.left).toInt().coerceAtLeast(0)
        val top = floor(highlightRect.top).toInt().coerceAtLeast(0)
        val right = ceil(highlightRect.right).toInt().coerceAtMost(layout.width)
        val bottom = ceil(highlightRect.bottom).toInt().coerceAtMost(layout.height)
        val width = (right - left).coerceAtLeast(0)
        val height = (bottom - top).coerceAtLeast(0)
        if (width == 0 || height == 0) return null
        val overlay = binding.guidedTourOverlay
        val previousAlpha = overlay.alpha
        // The blur would end up in the captured pixels, so it is removed while drawing
        val blurred = Build.VERSION.SDK_INT >= 31 && pagerBlurred
        overlay.alpha = 0.0f
        if (blurred) {
            launcherPager.setRenderEffect(null)
        }
        return try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate(-left.toFloat(), -top.toFloat())
            layout.draw(canvas)
            bitmap
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: OutOfMemoryError) {
            null
        } finally {
            // Runs on success and on failure, so the blur and the overlay alpha are always put
            // back after the draw.
            if (blurred) {
                val radius = resources.displayMetrics.density * 3.0f
                launcherPager.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
            }
            overlay.alpha = previousAlpha
        }
    }

    /**
     * Maps a pager position back to a tour page. Hidden pages have index -1, so any position that
     * matches none of the indices gives null.
     */
    private fun pageAt(index: Int): TourPage? {
        return when (index) {
            notificationsPageIndex -> TourPage.NOTIFICATIONS
            homePageIndex -> TourPage.HOME
            appsPageIndex -> TourPage.APPS
            else -> null
        }
    }

    /**
     * setHomeShown is written at once, but the system-change check waits for the first true value
     * of appsLoaded. take(1) then ends the collection.
     */
    private fun finishSetupAndShowHome() {
        lifecycleScope.launch {
            launcherViewModel.appsLoaded
                .filter { it }
                .take(1)
                .collect { checkSystemChanges { refreshHomeAppsDelayed(0L) } }
        }
        prefs.setHomeShown(true)
    }

    /**
     * Each request takes a new number, and a posted task whose number is no longer current
     * returns. For example, after requests 5 and 6, task 5 sees 6 and does nothing. With no rect
     * yet, the request tries once more on the next overlay post, and then drops the bitmap. The
     * capture itself is also posted, and is skipped if the tour has ended by then.
     */
    private fun requestGuidedTourCapture(retryIfMissingRect: Boolean) {
        val request = ++pendingBitmapRequest
        val rect = guidedTourHighlightRect.value
        if (rect == null) {
            if (retryIfMissingRect) {
                binding.guidedTourOverlay.post {
                    if (request != pendingBitmapRequest) return@post
                    requestGuidedTourCapture(false)
                }
            } else {
                replaceGuidedTourBitmap(null)
            }
            return
        }
        binding.guidedTourOverlay.post {
            if (request != pendingBitmapRequest) return@post
            if (!launcherViewModel.guidedTourState.value.isActive) return@post
            val bitmap = captureHighlight(rect)
            if (bitmap != null) {
                replaceGuidedTourBitmap(bitmap)
            }
        }
    }

    /**
     * Turns a hidden page's -1 index into null, so callers can skip steps for pages that aren't
     * shown.
     */
    private fun pageIndexOf(page: TourPage): Int? {
        return when (page) {
            TourPage.NOTIFICATIONS -> notificationsPageIndex.takeIf { it >= 0 }
            TourPage.HOME -> homePageIndex.takeIf { it >= 0 }
            TourPage.APPS -> appsPageIndex.takeIf { it >= 0 }
        }
    }

    private fun cancelPendingJobs() {
        jobs.forEach {
            it.cancel()
        }
    }

    /**
     * positionOf gives -1 when the app list is not in the adapter.
     */
    private fun isAppsPageAdded(): Boolean {
        return pagerAdapter.positionOf(appListView) > -1
    }

    private fun unregisterHomePressReceiver() {
        homePressReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Hides only the status bar. Because the bars come back as transient bars when swiped,
     * onWindowFocusChanged calls this again when focus returns.
     */
    private fun applySystemBarsVisibility() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        val fullScreen = prefs.hideStatusBar
        if (fullScreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
        if (fullScreenApplied != fullScreen) {
            fullScreenApplied = fullScreen
        }
    }

    /**
     * The dots are hidden when both side pages are hidden, or when the adapter has only one page.
     */
    private fun updatePageIndicatorVisibility() {
        if (prefs.hideScreenAppList && prefs.hideScreenNotification) {
            setPageIndicatorVisible(false)
            return
        }
        if (pageChangeCallback.pageCount() <= 1) {
            setPageIndicatorVisible(false)
            return
        }
        setPageIndicatorVisible(true)
    }

    /**
     * The migration runs once, when the stored app version is below 11900; the stored value is
     * then raised so it doesn't run again. If the OS release or the language differs from the
     * stored values, for example a stored "13" and a current "14", a rescan shows the loader and
     * reloads apps from one homeApps value. It then stores the new values, so the next call takes
     * the fast path. The sync state is set to 1 unless it is already 2.
     */
    private fun checkSystemChanges(callback: (Boolean) -> Unit) {
        val osVersion = Build.VERSION.RELEASE
        val language = Locale.getDefault().language
        if (11900 > prefs.appLastVersion) {
            prefs.appLastVersion = 11900
            prefs.whatsNewUpdate = true
            prefs.sayThanksUpdate = true
            launcherViewModel.migrate()
        }
        if (prefs.androidLastVersion == osVersion && prefs.androidLastLanguage == language) {
            callback(true)
            binding.loaderModal.hide()
        } else {
            Timber.d("Android version OS " + osVersion + " != " + prefs.androidLastVersion)
            Timber.d("Android language " + language + " != " + prefs.androidLastLanguage)
            binding.loaderModal.showText(getString(2131820939))
            setPageIndicatorVisible(false)
            if (prefs.appsSyncState() != 2) {
                prefs.setAppsSyncState(1)
            }
            analyticsViewModel.trackRescanApps()
            launcherViewModel.homeApps.asLiveData().observeOnce(this) { homeApps ->
                lifecycleScope.launch {
                    launcherViewModel.reloadApps(homeApps)
                    prefs.androidLastVersion = osVersion
                    prefs.androidLastLanguage = language
                    callback(true)
                    binding.loaderModal.hide()
                }
            }
        }
    }

    /**
     * Back goes to the running tour step's page, or else to home. An open folder on the current
     * page is closed first instead of moving. The move is animated only when no tour is running.
     * Edit mode always stops, and notifications are refreshed.
     */
    private fun handleBackNavigation() {
        isNotificationsPageOpen = false
        val tourPage = targetPageIndex()
        val targetPage = tourPage ?: homePageIndex
        val folderOpen = when (launcherPager.currentItem) {
            notificationsPageIndex -> false
            homePageIndex -> launcherListView.adapter.isFolderOpen
            appsPageIndex -> appListView.adapter.isFolderOpen()
            else -> false
        }
        launcherListView.stopEditMode()
        if (folderOpen) {
            if (launcherPager.currentItem == homePageIndex) launcherListView.adapter.hideFolder() else appListView.closeFolders()
        } else if (launcherPager.currentItem != targetPage) {
            launcherPager.setCurrentItem(targetPage, tourPage == null)
        }
        refreshNotifications()
    }

    /**
     * A home press first closes the search dialog, then open menus, and either one uses up the
     * press. Otherwise the home list is refreshed at once, the pager jumps to home without
     * animation and any home folder closes.
     */
    private fun registerHomePressReceiver() {
        homePressReceiver = HomePressReceiver.register(this) {
            if (dismissAllDialogs()) return@register
            if (dismissAllDialogsHelper()) return@register
            runOnUiThread { refreshHomeAppsDelayed(0L) }
            if (launcherPager.currentItem != homePageIndex) {
                launcherListView.highlightItem(-1)
                launcherPager.setCurrentItem(homePageIndex, false)
            }
            launcherListView.adapter.hideFolder()
        }
    }

    /**
     * A video tutorial mode starts the first onboarding flow only after step one of the intro is
     * done. The overlay mode hides the tip and starts the guided tour when the view model allows
     * it.
     */
    private fun startOnboardingGuide() {
        val state = launcherViewModel.onboardingGuideState.value
        if (state is OnboardingGuideState.OnboardingVideoTutorial) {
            if (prefs.introOnboardingStepOne) {
                setUpFlowAOnboarding()
                flowAOnboardingController.startIfNotStarted()
            }
        } else if (state is OnboardingGuideState.OnboardingGuideOverlay) {
            hideOnboardingTip()
            if (launcherViewModel.shouldStartGuidedTour()) {
                launcherViewModel.startGuidedTour()
            }
        } else if (state is OnboardingGuideState.OnboardingNone) {
            Timber.d("Onboarding guide is disabled")
        }
    }

    internal fun completeFlowAOnboarding() {
        flowAOnboardingController.markCompleted()
    }

    /** A triple tap is a Pro gesture: it is looked for only for a Pro user who gave it a behaviour. */
    fun isTripleTapArmed(): Boolean = billingManager.isPro() && prefs.tripleTapGestureBehavior != 0

    /**
     * Needs both a Pro user and a non-zero iapHasProPack1 pref.
     */
    private fun hasActiveSubscription(): Boolean {
        return billingManager.isPro() && prefs.iapHasProPack1 != 0
    }

    /**
     * RETURN_RESULT makes the system uninstaller return a result, which arrives in
     * onActivityResult under request code 101. EXTRA_USER targets the user profile that owns the
     * app's uid.
     */
    private fun requestUninstall(appInfo: AppInfo) {
        val intent = Intent("android.intent.action.DELETE")
        intent.data = Uri.parse("package:" + appInfo.packageName)
        intent.putExtra("android.intent.extra.RETURN_RESULT", true)
        intent.putExtra("android.intent.extra.USER", appsInstalledHelper.getUser(appInfo.uid))
        startActivityForResult(intent, 101)
    }

    /**
     * The prefs are written first so that showLoader(false) sees introOnboardingStepOne as true.
     * The list is made visible before that call, so the home-visible flag it computes comes out
     * true.
     */
    private fun finishOnboarding() {
        prefs.introOnboardingStepOne = true
        prefs.setSetupFinished(true)
        launcherViewModel.onOnboardingFinished()
        launcherListView.rebuildItemViews()
        launcherListView.visibility = View.VISIBLE
        launcherViewModel.setHomeVisible(true)
        showLoader(false)
        updateOnboardingTip()
        startOnboardingGuide()
    }

    /**
     * The opened mark is saved on the view model's dispatcher while the launch goes ahead without
     * waiting for it. The launch count goes up by one for every call.
     */
    private fun launchApp(appInfo: AppInfo) {
        lifecycleScope.launch(launcherViewModel.dispatchers.primaryProvider) {
            launcherViewModel.markAppOpened(appInfo)
        }
        appsInstalledHelper.launchAppForAppInfo(this, appInfo)
        prefs.setAppLaunchCount(prefs.appLaunchCount() + 1)
    }

    /**
     * Skipped while the home list is being reordered. The row is found by its package, activity
     * and uid key, and only that row is redrawn.
     */
    private fun refreshHomeApp(updatedAppInfo: AppInfo) {
        if (!launcherListView.adapter.isReordering) {
            val index = launcherListView.adapter.appInfoList.indexOfFirst {
                AppInfo.computeKey(it.packageName, it.activityName, it.uid) ==
                    AppInfo.computeKey(updatedAppInfo.packageName, updatedAppInfo.activityName, updatedAppInfo.uid)
            }
            if (index != -1) {
                launcherListView.adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * With no argument it reads the current tour state. It returns null when the tour is inactive,
     * the step is null or the step's page is hidden.
     */
    private fun targetPageIndex(
        uiState: LauncherViewModel.GuidedTourUiState = launcherViewModel.guidedTourState.value
    ): Int? {
        if (!uiState.isActive) return null
        return uiState.step?.page?.let { pageIndexOf(it) }
    }

    /**
     * A long click on a shortcut asks to remove it, and on an app opens its system details page. A
     * SecurityException shows a toast, and a missing details activity falls back to the system's
     * list of apps. A short click is tracked and launches the app.
     */
    private fun onSearchAppSelected(appInfo: AppInfo, longClick: Boolean) {
        if (longClick) {
            try {
                if (appInfo.shortcutType != ShortcutType.NONE) {
                    showRemoveShortcutDialog(appInfo)
                } else {
                    appsInstalledHelper.startDetailsActivityForInfo(appInfo)
                }
            } catch (e: SecurityException) {
                Timber.e(e, "Failed to launch " + appInfo.label + " - invalid permissions")
                showToastRes(2131821034, 0)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"))
            }
        } else {
            analyticsViewModel.trackAppScreenAppLaunch(appInfo, appListView.totalInstalled, appInfo.isProfileOwnerApp(this))
            launchApp(appInfo)
        }
    }

    /**
     * Returns if launcherListView isn't built yet. Forces the home page and scrolls to the top so
     * the first row's holder exists. When the pager is already settled on home, it measures now,
     * or on the next frame if that fails. If it is still moving, it waits for the idle state on
     * home and then tries up to two frames. onUnavailable runs only if all tries fail.
     */
    private fun showGuidedTourHighlight(stepIndex: Int, step: TourStep?, onUnavailable: () -> Unit) {
        if (!::launcherListView.isInitialized) return
        val homePage = homePageIndex
        if (launcherPager.currentItem != homePage) {
            launcherPager.setCurrentItem(homePage, false)
        }
        launcherListView.appList.scrollToPosition(0)
        if (launcherPager.scrollState == ViewPager2.SCROLL_STATE_IDLE && launcherPager.currentItem == homePage) {
            if (!updateHighlightRect()) {
                launcherPager.post {
                    if (!updateHighlightRect()) {
                        notifyIfStepUnavailable(stepIndex, step, onUnavailable)
                    }
                }
            }
            return
        }
        // Wait until the pager settles on the home page before measuring the highlighted item
        launcherPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // State 0 is the idle scroll state. The callback removes itself on the first idle
            // state on home, so it runs only once.
            override fun onPageScrollStateChanged(state: Int) {
                if (state != 0) return
                if (launcherPager.currentItem != homePage) return
                launcherPager.unregisterOnPageChangeCallback(this)
                launcherPager.post {
                    if (!updateHighlightRect()) {
                        launcherPager.post {
                            if (!updateHighlightRect()) {
                                notifyIfStepUnavailable(stepIndex, step, onUnavailable)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Only one collector is started. Each settings emission while at least CREATED is applied to
     * the app list.
     */
    private fun observeDisplaySettings() {
        if (displaySettingsJob != null) return
        displaySettingsJob = launcherViewModel.displaySettings
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { appListView.applyDisplaySettings(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Fails when no label can be measured, or when the rect is not fully on screen on the left.
     * For example, a padded left edge of −4 is rejected.
     */
    private fun updateHighlightRect(): Boolean {
        val rect = firstHomeAppLabelRect() ?: return false
        if (rect.right <= 0.0f || rect.left < 0.0f) {
            return false
        }
        guidedTourHighlightRect.value = rect
        return true
    }

    /**
     * The list that key navigation moves through. It is null when the current item matches no page
     * index.
     */
    private fun currentList(): RecyclerView? {
        return when (launcherPager.currentItem) {
            notificationsPageIndex -> notificationsView.notificationsList
            appsPageIndex -> appListView.appList
            homePageIndex -> launcherListView.appList
            else -> null
        }
    }

    private fun dismissOnboardingTip() {
        hideOnboardingTip()
    }

    /**
     * Confirming deletes the shortcut's record through the view model with the application
     * context. Cancel only closes the dialog.
     */
    private fun showRemoveShortcutDialog(appInfo: AppInfo) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(2131821161))
        builder.setMessage(getString(2131821162, appInfo.label))
        builder.setPositiveButton(getString(2131820782)) { _, _ ->
            launcherViewModel.deleteApp(appInfo, applicationContext)
        }
        builder.setNegativeButton(getString(2131820781), null)
        val dialog: Dialog = builder.create()
        dialog.show()
    }

    /**
     * Guards posted retries: onUnavailable runs only if the same step is still the active one when
     * the retry finishes.
     */
    private fun notifyIfStepUnavailable(stepIndex: Int, step: TourStep?, onUnavailable: () -> Unit) {
        val state = launcherViewModel.guidedTourState.value
        if (!state.isActive) return
        if (state.stepIndex != stepIndex) return
        if (state.step != step) return
        onUnavailable()
    }

    /**
     * API 33 and above use the typed getSerializable. Older versions cast the result and get null
     * for anything else. Dismiss and back show the pager again and clear searchDialog; results not
     * listed are ignored.
     */
    private fun onSearchResult(bundle: Bundle) {
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("extra_result", AppSearchResult::class.java)
        } else {
            bundle.getSerializable("extra_result") as? AppSearchResult
        }
        when (result) {
            is AppSearchResult.Uninstall -> uninstallApp(result.appInfo)
            AppSearchResult.DismissAction, AppSearchResult.BackAction -> {
                launcherPager.visibility = View.VISIBLE
                searchDialog = null
            }

            is AppSearchResult.OpenSettings -> onSearchAppSelected(result.appInfo, result.isLongClick)
            else -> {}
        }
    }

    /**
     * Returns if launcherListView isn't built yet, since onResume can run this before the list
     * exists.
     */
    private fun updateOnboardingTip() {
        if (!::launcherListView.isInitialized) return
        launcherListView.showTooltip(shouldShowOnboardingTip())
    }

    /**
     * Returns false only when no search dialog is open. The keyboard is hidden first, using the
     * focused view's window token or else the decor view's. The method returns true even if the
     * dismiss call failed, but the pager is shown again only on success.
     */
    private fun dismissAllDialogs(): Boolean {
        val dialog = searchDialog ?: return false
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = currentFocus?.windowToken ?: window.decorView.windowToken
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        runCatching {
            dialog.dismiss()
        }.onSuccess {
            searchDialog = null
            launcherPager.visibility = View.VISIBLE
        }.onFailure {
            Timber.e(it)
        }
        return true
    }

    private fun openPrivacyPolicy() {
        openWebsite(this, "https://privacy.example/privacy-policy.html")
    }

    /**
     * Does nothing when the dots are dismissed or hidden, when both side pages are hidden, or when
     * there is at most one page. A failure from the indicator view is logged, not thrown.
     */
    private fun updatePageIndicator(position: Int) {
        if (!prefs.dotsDismissed && !prefs.hideDots) {
            if (prefs.hideScreenAppList && prefs.hideScreenNotification) return
            val count = pageChangeCallback.pageCount()
            if (count <= 1) return
            runCatching {
                binding.pageIndicatorView.setCount(count)
                binding.pageIndicatorView.setSelection(position)
            }.logOnFailure()
        }
    }

    /**
     * Writes the hidden state to prefs, so shouldShowOnboardingTip stays false from then on.
     */
    private fun hideOnboardingTip() {
        prefs.setHomeTipHidden(true)
        launcherListView.showTooltip(false)
    }

    /**
     * Same path as onSkipClicked, apart from the analytics event. The onboarding screen goes away
     * and the real themes take over, and the loader stays up until prepareHome returns and
     * finishOnboarding runs.
     */
    private fun onGetStartedClicked() {
        analyticsViewModel.trackGetStartedClicked()
        onboardingBinding.onboardingContainer.visibility = View.GONE
        useDefaultTheme = false
        showLoader(true)
        lifecycleScope.launch {
            launcherViewModel.prepareHome()
            finishOnboarding()
        }
    }

    /**
     * Returns true when at least one menu was showing. Each dismiss is tried separately, so one
     * failure doesn't stop the others.
     */
    private fun dismissAllDialogsHelper(): Boolean {
        val showingDialogs = menuDialogs.filter { it.isShowing() }
        if (showingDialogs.isEmpty()) return false
        showingDialogs.forEach { dialog ->
            runCatching {
                dialog.dismissMenu()
            }.onFailure {
                Timber.e(it)
            }
        }
        return true
    }

    private fun onSkipClicked() {
        onboardingBinding.onboardingContainer.visibility = View.GONE
        useDefaultTheme = false
        showLoader(true)
        lifecycleScope.launch {
            launcherViewModel.prepareHome()
            finishOnboarding()
        }
    }

    /**
     * Called from onPause. The selected notification goes through the listener's dismiss path, so
     * it is tracked and the count is refreshed like a user dismissal.
     */
    private fun dismissSelectedNotification() {
        val notification = notificationsView.selectedNotification()
        if (notification != null) {
            notificationsView.listener?.onNotificationDismissed(notification)
        }
    }

    /**
     * The app list refreshes only when the setting differs from the last value seen. Either way
     * the new value is stored.
     */
    private fun refreshFolderListSetting() {
        val enabled = prefs.settingFolderAppAzEnabled
        Timber.d("enableFolderAppAZListFromSettings $enabled")
        if (enabled != folderAppAZListEnabled) {
            Timber.d("enableFolderAppAZListFromSettings inside $enabled")
            appListView.refresh()
        }
        folderAppAZListEnabled = enabled
    }

    /**
     * The view model is told the menu opened even when the list isn't built yet, or when row 0 has
     * no bound holder and nothing was long-clicked.
     */
    private fun openFirstHomeAppMenu() {
        if (!::launcherListView.isInitialized) {
            launcherViewModel.onFirstAppMenuOpened()
            return
        }
        if (launcherPager.currentItem != homePageIndex) {
            launcherPager.setCurrentItem(homePageIndex, false)
        }
        launcherListView.appList.findViewHolderForAdapterPosition(0)?.itemView?.performLongClick()
        launcherViewModel.onFirstAppMenuOpened()
    }

    /**
     * Center moves focus forward like down does. Left and right change pages. Other keys and pages
     * with no list return false.
     */
    private fun handleKeyNavigation(event: KeyEvent): Boolean {
        val list = currentList() ?: return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> list.focusPrevious()
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER -> list.focusNext()
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> pagerKeyHandler.handlePageKey(event)
            else -> false
        }
    }

    /**
     * A LEFT swipe means the next page (+1) and RIGHT the previous one, limited to the adapter's
     * range. On three pages at position 2, LEFT gives 2 again. No scroll callback fires in that
     * case, so the settled page is reported here directly.
     */
    private fun scrollPagerByDirection(direction: SwipeDirection) {
        if (launcherPager.adapter == null) return
        val step = when (direction) {
            SwipeDirection.LEFT -> 1
            SwipeDirection.RIGHT -> -1
        }
        val maxPage = (pagerAdapter.itemCount - 1).coerceAtLeast(0)
        val target = (launcherPager.currentItem + step).coerceIn(0, maxPage)
        if (target != launcherPager.currentItem) {
            launcherPager.setCurrentItem(target, true)
        } else {
            launcherViewModel.onPageSettled(pageAt(launcherPager.currentItem))
        }
    }

    /**
     * Returns null if row 0 has no holder, isn't measured or has no label. Example at density 2:
     * an item at (100, 400) on screen, the overlay at (0, 80), and a label at (16, 8) sized
     * 120×40. The rect becomes (96, 316, 256, 380) after padding of 20 px horizontally and 12 px
     * vertically.
     */
    private fun firstHomeAppLabelRect(): Rect? {
        val holder = launcherListView.appList.findViewHolderForAdapterPosition(0) ?: return null
        val itemView = holder.itemView
        if (itemView.width > 0 && itemView.height > 0) {
            val label = itemView.findViewById<TextView>(2131362185) ?: return null
            val itemLocation = IntArray(2)
            val overlayLocation = IntArray(2)
            itemView.getLocationOnScreen(itemLocation)
            binding.guidedTourOverlay.getLocationOnScreen(overlayLocation)
            val left = (itemLocation[0] - overlayLocation[0] + label.left).toFloat()
            val top = (itemLocation[1] - overlayLocation[1] + label.top).toFloat()
            val horizontalPadding = resources.displayMetrics.density * 10.0f
            val verticalPadding = resources.displayMetrics.density * 6.0f
            return Rect(
                left - horizontalPadding,
                top - verticalPadding,
                left + label.width + horizontalPadding,
                top + label.height + verticalPadding
            )
        }
        return null
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the sign-up screen in its own task.
     */
    private fun openProSignUp() {
        launcherViewModel.trackProClicked()
        val intent = Intent(this, ProSignUpActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Cancelled selections are ignored, and any other response is treated as a SelectionResult.
     * Only the GESTURE operation with a non-empty value stores its first entry under the request
     * key; other operations are logged.
     */
    private fun onTargetAppForGestureResult(appSelection: AppSelection) {
        if (appSelection is AppSelection.Cancelled) return
        appSelection as SelectionResult
        when (appSelection.opCode) {
            SelectionType.GESTURE -> {
                val gestureIndex = appSelection.value.firstOrNull()
                if (gestureIndex != null) {
                    launcherViewModel.setGestureApp(appSelection.requestKey, gestureIndex)
                }
            }

            else -> Timber.w("Did not find a gesture operation")
        }
    }

    /**
     * System apps get a toast instead of an uninstall request. The app is kept as pending in both
     * cases, but only a real request can bring back result 101.
     */
    private fun uninstallApp(appInfo: AppInfo?) {
        Timber.d("uninstalled click listener $appInfo")
        if (appInfo == null) return
        if (appsInstalledHelper.isSystemApp(appInfo)) {
            showToastText(getString(2131821343), 0)
        } else {
            requestUninstall(appInfo)
        }
        appPendingUninstall = appInfo
    }

    /**
     * Indices follow the page list after hidden pages are removed. With notifications hidden, home
     * is 0, apps is 1 and notifications is -1. With both side pages hidden, only home remains at
     * 0.
     */
    private fun createPagerAdapter(): LauncherPagerAdapter {
        val pages = mutableListOf<ViewGroup>(notificationsView, launcherListView, appListView)
        if (prefs.hideScreenNotification) {
            pages.remove(notificationsView)
        }
        if (prefs.hideScreenAppList) {
            pages.remove(appListView)
        }
        notificationsPageIndex = pages.indexOf(notificationsView)
        homePageIndex = pages.indexOf(launcherListView)
        appsPageIndex = pages.indexOf(appListView)
        return LauncherPagerAdapter(pages)
    }

    /**
     * Folders are merged in when this is called, and the list is applied after the delay, 600 ms
     * by default. Nothing happens before the first home app emission.
     */
    private fun refreshHomeAppsDelayed(refreshDelayMs: Long = 600L) {
        val currentApps = apps ?: return
        val homeApps = withFolders(currentApps)
        launcherListView.postDelayed({
            launcherListView.addItems(homeApps)
            launcherListView.invalidate()
            launcherPager.invalidate()
        }, refreshDelayMs)
    }

    /**
     * The home-visible flag is true only when the loader is off, the intro is done and the home
     * list is built and visible. On first launch the loader shows a fixed text instead of the
     * given one. The black theme is applied through super so the overrides don't skip it while
     * loaderVisible is true. Hiding the loader applies the current theme again.
     */
    fun showLoader(show: Boolean, text: String = "") {
        loaderVisible = show
        launcherPager.visibility = if (show) View.GONE else View.VISIBLE
        binding.loaderModal.visibility = if (show) View.VISIBLE else View.GONE
        launcherViewModel.setHomeVisible(
            !show && prefs.introOnboardingStepOne &&
                ::launcherListView.isInitialized && launcherListView.visibility == View.VISIBLE
        )
        if (show) {
            if (prefs.isFirstLaunch()) {
                binding.loaderModal.showText(getString(2131820938))
            } else {
                binding.loaderModal.showText(text)
            }
            val loadingTheme = ThemeManager.blackTheme
            super.applyBackground(loadingTheme)
            super.applyStatusBarTheme(loadingTheme)
        } else {
            binding.loaderModal.hide()
            applyTheme(ThemeManager.currentTheme)
        }
    }

    /**
     * Below 4 dp the second offset shrinks along with the spacing: a spacing of 2 gives 6 − (4 −
     * 2) = 4 dp, and 4 dp or more gives 6 dp. Pixels are rounded; 3 dp at density 2.75 is 8.25,
     * stored as 8.
     */
    fun applyItemSpacing(spacingDp: Int) {
        val spacingPx = (spacingDp * resources.displayMetrics.density).roundToInt()
        itemSpacingDecoration?.let {
            launcherListView.appList.removeItemDecoration(it)
        }
        itemSpacingDecoration = if (spacingDp < 4) {
            SpacingItemDecoration(spacingPx, (6 - (4 - spacingDp)).dp)
        } else {
            SpacingItemDecoration(spacingPx, 6.dp)
        }
        launcherListView.appList.addItemDecoration(itemSpacingDecoration!!)
        launcherListView.appList.invalidateItemDecorations()
    }

    /**
     * When both counters pass 5, this also saves dotsDismissed. After that it returns true at
     * once.
     */
    fun hasLearnedSwiping(): Boolean {
        if (prefs.dotsDismissed || prefs.hideDots) {
            return true
        }
        val learned = swipesRightCounter > 5 && swipesLeftCounter > 5
        if (learned) {
            prefs.dotsDismissed = true
        }
        Timber.d("DOT COUNTER swipesRightCounter=$swipesRightCounter swipesLeftCounter=$swipesLeftCounter ")
        return learned
    }

    /**
     * Skipped while the loader shows. applyDefaultThemeIfNeeded runs last, so the default themes
     * win over the page themes while useDefaultTheme is true.
     */
    override fun onThemeChanged(theme: Theme) {
        if (loaderVisible) {
            return
        }
        bindGuidelines(theme, binding.guidelineTop, binding.guidelineBottom)
        ThemeManager.applyBackgroundColor(binding.wallpaperColor, theme, true)
        ThemeManager.applyGradient(binding.wallpaperGradient, theme)
        ThemeManager.applyThemeImage(binding.wallpaperDefaultReplacementForStandardAndroidWallpaperOrColor)
        launcherListView.refreshTheme(theme)
        appListView.applyTheme(theme)
        notificationsView.applyTheme(theme)
        applyDefaultThemeIfNeeded()
    }

    /**
     * Nothing is applied while the loader is up, so the loading theme stays. Until onboarding
     * ends, the fixed default theme replaces the requested one.
     */
    override fun applyBackground(theme: Theme) {
        if (!loaderVisible) {
            if (useDefaultTheme) {
                super.applyBackground(defaultBackgroundTheme)
            } else {
                super.applyBackground(theme)
            }
        }
    }

    override fun applyStatusBarTheme(theme: Theme) {
        if (!loaderVisible) {
            if (useDefaultTheme) {
                super.applyStatusBarTheme(defaultStatusBarTheme)
            } else {
                super.applyStatusBarTheme(theme)
            }
        }
    }

    /**
     * The focus handler goes first unless it is busy. Otherwise the pager key handler gets the
     * event and falls back to the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!focusKeyHandler.isBusy() && focusKeyHandler.handleKey(currentPageView(), event)) {
            return true
        }
        return pagerKeyHandler.dispatch(event) { _ -> super.dispatchKeyEvent(event) }
    }

    /**
     * The same page again changes neither counter.
     */
    fun countSwipe(page: Int) {
        val previousPage = lastPage
        if (page > previousPage) {
            swipesRightCounter++
        }
        if (page < previousPage) {
            swipesLeftCounter++
        }
        lastPage = page
    }

    override fun onPurchaseResult(manager: PurchaseManager, eventCode: Int, message: String?, responseCode: Int) {
    }

    /**
     * The current ThemeManager theme goes through this class's overrides and onThemeChanged, so
     * the loader and default-theme rules apply.
     */
    override fun applyTheme(newTheme: Theme) {
        val theme = ThemeManager.currentTheme
        applyBackground(theme)
        applyStatusBarTheme(theme)
        onThemeChanged(theme)
    }

    /**
     * Closing the keyboard clears the app search and closes the search dialog. The dots come back
     * unless hidden, or dismissed as setPageIndicatorVisible checks.
     */
    override fun onKeyboardHidden() {
        appListView.clearSearch()
        try {
            dismissAllDialogs()
        } catch (e: Exception) {
            Timber.e(e)
        }
        setPageIndicatorVisible(!prefs.hideDots)
    }

    override fun onKeyboardShown(diff: Int) {
        setPageIndicatorVisible(false)
    }

    /**
     * Only RESULT_OK is handled. Code 101 is the uninstall started by requestUninstall; it shows a
     * toast with the custom or plain label and deletes the app's record. Codes 10001 and 10002
     * both refresh the app list and the home list at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    if (::appPendingUninstall.isInitialized) {
                        val appName = appPendingUninstall.customLabel ?: appPendingUninstall.label
                        showToastText(getString(2131820609, appName))
                        launcherViewModel.deleteApp(appPendingUninstall, applicationContext)
                    }
                }

                10001 -> {
                    appListView.refresh()
                    refreshHomeAppsDelayed(0L)
                }

                10002 -> {
                    appListView.refresh()
                    refreshHomeAppsDelayed(0L)
                }
            }
        }
    }

    /**
     * While the first onboarding flow is shown, back moves one step back, never below step 0, and
     * is used up. While the tour overlay is shown, back is used up and does nothing.
     */
    override fun onBackPressed() {
        if (binding.flowAOnboarding.visibility == View.VISIBLE) {
            val step = launcherViewModel.onboardingState.value.stepIndex
            if (step > 0) {
                flowAOnboardingController.updateProgress(step - 1)
            }
            return
        }
        if (binding.guidedTourOverlay.visibility == View.VISIBLE) {
            return
        }
        handleBackNavigation()
    }

    /**
     * Reports the new size in dp so the view model can adjust its layout state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        launcherViewModel.onScreenSizeChanged(newConfig.screenWidthDp, newConfig.screenHeightDp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.get(this)
        update.ok(this)
        super.onCreate(savedInstanceState)
        launcherViewModel.onScreenSizeChanged(
            resources.configuration.screenWidthDp,
            resources.configuration.screenHeightDp
        )
        // On API 28 and above the window may lay out into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        restoreLastPage(savedInstanceState)
        // Both launchers are registered before the activity reaches STARTED, which
        // registerForActivityResult requires.
        selectAppLauncher = registerForActivityResult(selectAppActivityResultContract, ::onTargetAppForGestureResult)
        flowAProPaywallLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    completeFlowAOnboarding()
                }
            }
        // The content view must be set before the tour overlay is composed and before
        // onboardingBinding looks up its view.
        setContentView(binding.root)
        setUpGuidedTourOverlay()
        billingManager.addListener(this)
        supportFragmentManager.setFragmentResultListener("key_result", this) { _, bundle ->
            onSearchResult(bundle)
        }
        // The home list's menu dialog. It also dismisses the onboarding tip and clears the list's
        // selection when it closes, which the app list's dialog doesn't do.
        val menuDialog = MenuDialog(
            this,
            binding.launcherActivityLayout,
            appInfoManager,
            launcherAppShortcuts,
            iconsHelper,
            billingManager,
            binding.dimBackground,
            { appInfo, _ -> uninstallApp(appInfo) },
            null,
            ::openProSignUp
        )
        menuDialogs.add(menuDialog)
        menuDialog.setOnOnboardingTipDismissed { dismissOnboardingTip() }
        menuDialog.setDismissListener { scheduleListRefresh() }
        menuDialog.onRenamed = renameAppCallback()
        menuDialog.setOnSettingChanged { value ->
            launcherListView.applyItemSetting(value, true)
            appListView.refresh()
        }
        menuDialog.onInfoChanged = { updatedAppInfo -> refreshHomeApp(updatedAppInfo); appListView.refresh() }
        // The home list must exist before setUpPager, since the adapter, the gesture flows and
        // many callbacks read it.
        launcherListView = LauncherListView(
            this,
            appInfoManager,
            menuDialog,
            getFonts
        )
        launcherListView.updateLauncherValues()
        ThemeManager.selectTheme(application, prefs)
        // A user who finished the intro gets the real themes and a visible list. Otherwise the
        // onboarding screen is shown with padding for the system bars, in its e-ink or default
        // layout.
        if (prefs.introOnboardingStepOne) {
            onboardingBinding.onboardingContainer.visibility = View.GONE
            useDefaultTheme = false
            launcherListView.visibility = View.VISIBLE
        } else {
            onboardingBinding.root.applySystemBarsPadding()
            launcherListView.visibility = View.GONE
            onboardingBinding.onboardingContainer.visibility = View.VISIBLE
            if (einkDeviceDetector.isEinkDevice()) {
                onboardingBinding.setUpEinkOnboarding()
            } else {
                onboardingBinding.setUpDefaultOnboarding()
            }
        }
        launcherViewModel.setHomeVisible(
            prefs.introOnboardingStepOne && launcherListView.visibility == View.VISIBLE && !loaderVisible
        )
        // setUpPager starts with setPageIndicatorVisible(false) after it; the dots then follow
        // onPageSelected and the callers of updatePageIndicatorVisibility.
        setUpPager()
        setPageIndicatorVisible(false)
        // Runs the system-change check once apps have loaded; loadApps starts that loading right
        // after.
        finishSetupAndShowHome()
        launcherViewModel.loadApps()
        onLauncherCreated()
        registerHomePressReceiver()
        onboardingBinding.privacyPolicy.setOnClickListener { openPrivacyPolicy() }
        onboardingBinding.getStartedBtn.setOnClickListener { onGetStartedClicked() }
        // The continue button appears only when onboarding data is ready and the intro hasn't been
        // completed. Its argument is false on e-ink devices.
        launcherViewModel.onboardingReady
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { ready ->
                if (ready && !prefs.introOnboardingStepOne) {
                    onboardingBinding.showContinueButton(!einkDeviceDetector.isEinkDevice())
                }
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
        onboardingBinding.skipButton.setOnClickListener { onSkipClicked() }
        // With parallax off the wallpaper offset is fixed at 0; with it on, 0.5 at first, until
        // the pager callback moves it.
        WallpaperHelper.setWallpaperOffsets(applicationContext, if (prefs.wallpaperParallaxEnabled) 0.5f else 0.0f)
        folderAppAZListEnabled = prefs.settingFolderAppAzEnabled
        // Collected only for its side effects, while RESUMED.
        launcherViewModel.homeSyncEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .launchIn(lifecycleScope)
        // A failed folder refresh is retried only while either list is scrolling or animating.
        // When both are idle, the error goes to catch, which logs it and ends the collection.
        launcherViewModel.folders
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                Timber.d("Refreshing folder UI")
                refreshHomeAppsDelayed(0L)
                appListView.refresh()
            }
            .retryWhen { cause, attempt ->
                Timber.w(cause, "Folder refresh failed: count=$attempt")
                !launcherListView.appList.isIdle() || !appListView.appList.isIdle()
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
        // Not bound to a lifecycle state, so recents are collected for the whole of
        // lifecycleScope, with a retry only while the app list is busy.
        launcherViewModel.recentApps
            .onEach { recents ->
                Timber.d("Refreshing recents UI: count = " + recents.size)
                appListView.refreshRecents()
            }
            .retryWhen { cause, attempt ->
                Timber.w(cause, "Recent apps refresh failed: count=$attempt")
                !appListView.appList.isIdle()
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
        // distinctUntilChanged skips equal notification lists, so the view updates only on real
        // changes.
        launcherViewModel.notifications.asFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .distinctUntilChanged()
            .onEach(notificationsView::updateNotifications)
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)
        // Pager swipe requests from the view model are collected while at least CREATED, and the
        // collection restarts each time the activity returns to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launcherViewModel.pageSwipes.collect { scrollPagerByDirection(it) }
            }
        }
        fullScreenApplied = prefs.hideStatusBar
    }

    /**
     * The delayed hide is removed while the overlay still exists. Then the blur and the bitmap are
     * released, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        guidedTourRunnable?.let {
            binding.guidedTourOverlay.removeCallbacks(it)
        }
        guidedTourRunnable = null
        setPagerBlurred(false)
        cancelGuidedTourCapture(true)
        onLauncherDestroyed()
        unregisterHomePressReceiver()
        appListView.clearSearch()
        billingManager.removeListener(this)
        searchDialog = null
        super.onDestroy()
    }

    /**
     * A MAIN intent while running means home was pressed again. Both dismiss calls always run, and
     * back navigation happens only when neither closed anything. Every deep link handler that can
     * handle the intent gets it, in set order.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == "android.intent.action.MAIN") {
            val searchDismissed = dismissAllDialogs()
            val menusDismissed = dismissAllDialogsHelper()
            if (!searchDismissed && !menusDismissed) {
                handleBackNavigation()
            }
        }
        deepLinkHandlers.filter { it.canHandle(intent) }.forEach { it.handle(intent) }
    }

    /**
     * Remembers whether notifications were the open page, and dismisses the selected notification.
     */
    override fun onPause() {
        super.onPause()
        isNotificationsPageOpen = launcherPager.currentItem == notificationsPageIndex
        dismissSelectedNotification()
    }

    override fun onRestart() {
        super.onRestart()
        // Scheduling runs in a coroutine so onRestart doesn't wait for it.
        lifecycleScope.launch { scheduleLauncherSayThanks(this@LauncherActivity) }
        launcherListView.updateLauncherValues()
        if (prefs.shouldRestart()) {
            lifecycleScope.launch {
                launcherViewModel.appInfoUpdates
                    .catch { Timber.e(it) }
                    .collect { refreshHomeAppsDelayed(0L) }
            }
        }
        if (prefs.isRecentAppsCleared) {
            appListView.refreshRecents()
            prefs.isRecentAppsCleared = true
        } else if (!prefs.isRecentAppsCleared) {
            if (!prefs.hideScreenAppList) {
                appListView.hideAppsPage()
            }
            prefs.isRecentAppsCleared = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Bars, background and status bar are set again on each resume, since settings may have
        // changed while away.
        applySystemBarsVisibility()
        applyBackground(ThemeManager.currentTheme)
        applyStatusBarTheme(ThemeManager.currentTheme)
        onThemeChanged(ThemeManager.currentTheme)
        val theme = ThemeManager.currentTheme
        applyStatusBarTheme(theme)
        onThemeChanged(theme)
        // Once the home launcher check passes, the banner is hidden and the pref is cleared so it
        // stays hidden.
        if (launcherListView.isBeforeCurrentHomeLauncher()) {
            launcherListView.bannerGroup.visibility = View.GONE
            prefs.showHomeAppDefaultBanner = false
        }
        updateOnboardingTip()
        launcherListView.adapter.updateLauncherValues(this)
        launcherListView.adapter.notifyDataSetChanged()
        launcherListView.appList.scrollToPosition(0)
        lifecycleScope.launch {
            launcherListView.highlightItem(-1)
        }
        appListView.refreshAppListLayout()
        launcherListView.rebuildItemViews()
        appListView.appList.invalidate()
        // Stops here if the adapter isn't set yet.
        if (launcherPager.adapter == null) return

        // New indices come from the current prefs, but the target page is chosen with the old ones
        // first. Example: three pages on apps (2), then notifications hidden: home becomes 0, apps
        // 1, and the target is 1. If the notifications page was current, the target is 0.
        val notificationsHidden = prefs.hideScreenNotification
        val appsHidden = prefs.hideScreenAppList
        val notificationsPage = if (notificationsHidden) -1 else 0
        val homePage = if (notificationsHidden) 0 else 1
        val appsPage = if (appsHidden) -1 else homePage + 1
        val currentItem = launcherPager.currentItem
        val targetPage = if (currentItem == notificationsPageIndex) {
            0
        } else if (currentItem == homePageIndex || currentItem != appsPageIndex || appsPage == -1) {
            homePage
        } else {
            appsPage
        }
        notificationsPageIndex = notificationsPage
        homePageIndex = homePage
        appsPageIndex = appsPage
        // The notifications page is added or removed to match the pref, and its listener and
        // observers are set up again after each change.
        val hasNotificationsPage = pagerAdapter.positionOf(notificationsView) > -1
        if (prefs.hideScreenNotification) {
            if (hasNotificationsPage) {
                pagerAdapter.removePage(notificationsView)
                setUpNotificationsView()
            }
        } else {
            if (!hasNotificationsPage) {
                pagerAdapter.addPage(notificationsView, notificationsPageIndex)
                setUpNotificationsView()
            }
            refreshNotifications()
        }
        // The apps page is added at its new index when shown again, and apps are loaded again for
        // it.
        val appsPageAdded = isAppsPageAdded()
        if (appsPageAdded && prefs.hideScreenAppList) {
            pagerAdapter.removePage(appListView)
        } else if (!appsPageAdded && !prefs.hideScreenAppList) {
            pagerAdapter.addPage(appListView, appsPageIndex)
            launcherViewModel.loadApps()
        }
        if (notificationsView.listener == null) {
            setUpNotificationsView()
        }
        launcherListView.dragActionIcon.setHighlighted(false)
        if (launcherListView.adapter.isReordering) {
            launcherListView.stopEditMode()
        }
        appListView.updateSearchBar()
        refreshFolderListSetting()
        // Moves without animation, then pushes the wallpaper offset for that page directly, since
        // a move without scroll may not call onPageScrolled.
        launcherPager.setCurrentItem(targetPage, false)
        pageChangeCallback.onPageScrolled(targetPage, 0.0f, 0)
        applyItemSpacing(prefs.verticalSpacing())
        updatePageIndicator(targetPage)
        // A one-shot listener: it removes itself on the next layout, then applies orientation
        // padding and requests a layout when that is done.
        binding.launcherPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                binding.launcherPager.applyOrientationPaddingsWithCallback(true) { launcherPager.requestLayout() }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate only when prefs.isRestoring() is true.
        outState.putInt("restoreLastPagePosition", lastPagePosition)
    }

    /**
     * Leaving the activity closes the search dialog and any open menu.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        dismissAllDialogs()
        dismissAllDialogsHelper()
    }

    /**
     * Regaining focus hides the status bar again in full-screen mode, because a swipe may have
     * shown it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applySystemBarsVisibility()
        }
    }

    /**
     * Connects the home list's events to navigation, ordering and launches. Swiping is turned off
     * during a reorder so a drag can't change pages.
     */
    private inner class LauncherListListener : LauncherListView.Listener {

        override fun onDefaultHomeScreenTapped() {
            openDefaultHomeSettings(this@LauncherActivity)
        }

        /**
         * Not part of the listener interface. observeHomeApps calls it directly, which turns on
         * swiping and creates the gesture flows.
         */
        fun onTutorialFinished() {
            binding.launcherPager.isUserInputEnabled = true
            setUpGestureListeners()
        }

        override fun onAddAppsClicked() {
            LauncherAppsEditionActivity.start(this@LauncherActivity, null)
        }

        override fun onReorderBegin() {
            binding.launcherPager.isUserInputEnabled = false
        }

        override fun onReorderStopped() {
            binding.launcherPager.isUserInputEnabled = true
        }

        /**
         * The new order is saved on Dispatchers.Default. withFolders later sorts by this order.
         */
        override fun onOrderUpdated(newItemsList: MutableList<AppInfo>) {
            lifecycleScope.launch(Dispatchers.Default) {
                launcherViewModel.saveHomeOrder(newItemsList)
            }
        }

        override fun onAppLauncherClicked(appInfo: AppInfo) {
            analyticsViewModel.trackHomeScreenAppLaunch(
                appInfo,
                launcherListView.items.size,
                appListView.totalInstalled,
                appInfo.isProfileOwnerApp(this@LauncherActivity)
            )
            launchApp(appInfo)
        }
    }

    /**
     * Handles notification page events. Clicks use the notification's own PendingIntent when there
     * is one, and otherwise open the app by package name.
     */
    private inner class NotificationsListener : NotificationsView.Listener {

        // Opens the app behind a notification whose own intent can't be used
        private suspend fun openNotificationApp(notificationInfo: NotificationInfo) {
            // With no AppInfo, the activity name is empty, the uid is the current user's and the
            // key is built from package and class only. The launch still goes ahead, and the
            // launch count goes up.
            val appInfo = findAppInfo(notificationInfo)
            val className = appInfo?.activityName ?: ""
            if (appInfo == null && className.isBlank()) {
                Timber.w("Processed a notification click before we had an AppInfo. Not tracking it in recents")
            }
            Timber.i("Notification clicked WITHOUT CACHE in case of intent goes expired: " + notificationInfo.packageName + " " + appInfo)
            markOpened(appInfo)
            appsInstalledHelper.launchAppForPackageName(
                this@LauncherActivity,
                notificationInfo.packageName,
                className,
                appInfo?.uid ?: Process.myUserHandle().getUserId(),
                appInfo != null && appInfo.useActivityName,
                false,
                appInfo != null && appInfo.pinned,
                if (appInfo != null) {
                    AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
                } else {
                    AppInfo.computeKey(notificationInfo.packageName, className)
                }
            )
            prefs.setAppLaunchCount(prefs.appLaunchCount() + 1)
        }

        /**
         * With recents cleared, the last launch time is set to null, so the app doesn't reappear
         * in recents. The update runs on the view model's dispatcher.
         */
        private fun markOpened(appInfo: AppInfo?) {
            if (appInfo == null) return
            appInfo.lastLaunched = if (prefs.isRecentAppsCleared) null else Date()
            lifecycleScope.launch(launcherViewModel.dispatchers.primaryProvider) {
                launcherViewModel.updateApp(appInfo)
            }
        }

        /**
         * Looks the app up by package and name on the view model's dispatcher. Null means the app
         * is not known yet.
         */
        private suspend fun findAppInfo(notificationInfo: NotificationInfo): AppInfo? {
            val appName = notificationInfo.appName
            return withContext(launcherViewModel.dispatchers.primaryProvider) {
                launcherViewModel.findApp(notificationInfo.packageName, appName)
            }
        }

        /**
         * The view is cleared at once, before the view model finishes clearing.
         */
        override fun onClearAllClicked() {
            notificationsView.clearAll()
            lifecycleScope.launch {
                launcherViewModel.clearAllNotifications()
            }
        }

        /**
         * Saves the hidden pref, removes the page if present and moves to home's new position
         * without animation, or to 0 if home isn't found.
         */
        override fun onHideNotificationsPage() {
            prefs.hideScreenNotification = true
            if (pagerAdapter.positionOf(notificationsView) > -1) {
                pagerAdapter.removePage(notificationsView)
            }
            val homePosition = pagerAdapter.positionOf(launcherListView).takeIf { it >= 0 } ?: 0
            launcherPager.setCurrentItem(homePosition, false)
        }

        override fun onNotificationsCountChanged(first: Int, second: Int) {
            analyticsViewModel.trackNotificationsCount(first, second)
        }

        override fun onNotificationsSettingsOpened() {
            analyticsViewModel.trackNotificationsSettingsOpened()
        }

        override fun onFilterModeChanged(mode: NotificationFilterMode) {
            notificationsViewModel.setFilterMode(mode, "notification")
        }

        /**
         * The launcher's own notifications are handled by tag: "SayThanks" and "NewUpdate" each
         * have a listener and a link name, and an unknown tag is logged and ignored. Other
         * notifications use their PendingIntent. On API 34 and above it is sent with background
         * activity starts allowed, and tracking runs in the background. A cancelled intent, or
         * none at all, falls back to openNotificationApp.
         */
        override fun onNotificationClicked(
            notificationInfo: NotificationInfo,
            internalNotification: InternalNotification?
        ) {
            if (isLauncherPackage(notificationInfo.packageName)) {
                val tag = internalNotification?.tag
                val action = if (tag == "SayThanks") {
                    analyticsViewModel.trackSayThanksTapped(internalNotification!!.type)
                    Pair("notification_say_thanks", sayThanksNotificationActionButtonListener)
                } else {
                    if (tag != "NewUpdate") {
                        Timber.w("Unknown tag for internal notification: $tag")
                        return
                    }
                    analyticsViewModel.trackWhatsNewTapped(internalNotification!!.type)
                    Pair("notification_whats_new", whatsNewNotificationsActionButtonListener)
                }
                val linkName = action.first
                // True means cancel: the notice is dismissed and its link opened.
                if (action.second.onActionButtonClicked(notificationInfo, internalNotification.type)) {
                    onNotificationDismissed(notificationInfo)
                    openPlayStore(this@LauncherActivity, linkName, launcherViewModel.notificationLinkParam())
                }
                return
            }
            val pendingIntent = launcherViewModel.pendingIntentFor(notificationInfo)
            if (pendingIntent != null) {
                try {
                    if (Build.VERSION.SDK_INT >= 34) {
                        val options = ActivityOptions.makeBasic()
                            .setPendingIntentBackgroundActivityStartMode(
                                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                            )
                        pendingIntent.send(options.toBundle())
                    } else {
                        pendingIntent.send()
                    }
                    lifecycleScope.launch(launcherViewModel.dispatchers.primaryProvider) {
                        val appInfo = findAppInfo(notificationInfo)
                        if (appInfo == null) {
                            Timber.w("Processed a notification click before we had an AppInfo. Not tracking it in recents")
                        }
                        val excludedFromRecents = appInfo != null && appInfo.pinned
                        Timber.i(
                            "Notification clicked: " + notificationInfo.packageName + " " + notificationInfo.id + " " +
                                excludedFromRecents + " " + appInfo + " " + pendingIntent.intentSender.creatorPackage
                        )
                        // A launch is tracked only for a known app that is not pinned, and only
                        // while recents are not cleared.
                        if (!excludedFromRecents && !prefs.isRecentAppsCleared && appInfo != null) {
                            analyticsViewModel.trackAppLaunch(
                                AppInfo.computeKey(appInfo.packageName, appInfo.activityName, appInfo.uid)
                            )
                        }
                    }
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                    lifecycleScope.launch {
                        openNotificationApp(notificationInfo)
                    }
                }
            } else {
                lifecycleScope.launch {
                    openNotificationApp(notificationInfo)
                }
            }
        }

        override fun onEnableNotificationsClicked() {
            analyticsViewModel.trackInstallNotificationAccessUserRequest()
            startActivity(Intent(this@LauncherActivity, NotificationTurnOnFlowActivity::class.java))
        }

        /**
         * Tracks the dismissal with the count still visible, dismisses through the view model and
         * refreshes the count on Main.
         */
        override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
            val viewModel = launcherViewModel
            analyticsViewModel.trackNotificationDismissed(notificationInfo, notificationsView.visibleCount())
            viewModel.dismissNotification(notificationInfo)
            lifecycleScope.launch(Dispatchers.Main) {
                launcherViewModel.refreshNotificationCount()
            }
        }

        override fun onNotificationLongClicked(notificationInfo: NotificationInfo) {
            showNotificationBlockDialog(notificationInfo)
        }

        override fun onNotificationsExpanded() {
            analyticsViewModel.trackNotificationsExpanded()
        }

        override fun onNotificationsCollapsed() {
            notificationsViewModel.onNotificationsCollapsed()
        }
    }

    /**
     * Keeps the wallpaper offset, the page side effects and the dots in step with pager moves.
     * pageCount tells the other methods how many pages are shown.
     */
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * State 0 is idle. The settled page, or null for an unknown index, goes to the view model.
         */
        override fun onPageScrollStateChanged(state: Int) {
            if (state != 0) return
            launcherViewModel.onPageSettled(pageAt(launcherPager.currentItem))
        }

        /**
         * Does nothing before the pager has a window. With parallax on, three pages at position 1
         * with offset 0.5 give 1.5 / 2 = 0.75; with parallax off the offset stays 0.5.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (launcherPager.windowToken == null) return
            val offset = if (prefs.wallpaperParallaxEnabled) {
                (position + positionOffset) / (pageCount() - 1)
            } else {
                0.5f
            }
            WallpaperHelper.setWallpaperOffsetsWithBinder(baseContext, launcherPager.windowToken, offset)
        }

        /**
         * Leaving home closes its folder on the next frame and stops edit mode. Landing on home
         * resets the app list's scroll, closes its folders and exits its edit mode. Leaving
         * notifications collapses expanded items.
         */
        override fun onPageSelected(position: Int) {
            if (position != homePageIndex) {
                launcherListView.post {
                    launcherListView.adapter.hideFolder()
                }
                if (launcherListView.adapter.isReordering) {
                    launcherListView.stopEditMode()
                }
            } else if (position != appsPageIndex) {
                appListView.resetScroll()
                appListView.closeFolders()
                if (appListView.adapter.isReordering()) {
                    appListView.exitEditMode()
                }
            }
            if (position != notificationsPageIndex) {
                notificationsView.collapseExpanded()
            }
            // Leaving the apps page clears its search and applies the filter mode to the
            // notifications view again.
            if (!prefs.hideScreenAppList && position != appsPageIndex) {
                appListView.clearSearch()
                notificationsView.applyFilterMode(notificationsViewModel.currentFilterMode())
            }
            // Landing on the apps page opens the keyboard search when that pref is set. Otherwise
            // it clears the search and updates the search bar.
            if (position == appsPageIndex) {
                if (prefs.alwaysShowKeyboard) {
                    appListView.searchButtonBg.callOnClick()
                } else {
                    appListView.clearSearch()
                    appListView.updateSearchBar()
                }
            }
            if (!prefs.hideScreenNotification) {
                if (position == notificationsPageIndex) {
                    isNotificationsPageOpen = true
                    refreshNotifications()
                    analyticsViewModel.trackNotificationsScreenOpened(notificationsView.visibleCount())
                } else {
                    isNotificationsPageOpen = false
                }
            }
            // Hidden dots stay hidden. Otherwise each move is counted, and once hasLearnedSwiping
            // returns true the dots are hidden for good.
            if (prefs.hideDots) {
                setPageIndicatorVisible(false)
            } else if (!prefs.dotsDismissed &&
                (!prefs.hideScreenAppList || !prefs.hideScreenNotification)
            ) {
                countSwipe(position)
                if (hasLearnedSwiping()) {
                    prefs.hideDots = true
                    setPageIndicatorVisible(false)
                } else {
                    setPageIndicatorVisible(true)
                }
                updatePageIndicator(position)
            }
            lastPagePosition = position
        }

        /**
         * Home is always counted, so the result is 1 to 3. updatePageIndicatorVisibility hides the
         * dots when the count is 1.
         */
        fun pageCount(): Int {
            return (if (pagerAdapter.positionOf(notificationsView) > -1) 1 else 0) + 1 +
                (if (isAppsPageAdded()) 1 else 0)
        }
    }
}
