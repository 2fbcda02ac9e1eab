/*
 * Builds and maintains the launcher's app list and sends its own prompts from a Hilt-injected
 * ViewModel. Installed apps are read, matched against remote launcher categories to pick
 * home-screen placements, and then written through appInfoManager. On a reload, the same category
 * pass carries placements over from the current launcher apps instead. The remaining methods pass
 * UI requests through to the notification store, gesture settings, analytics and preferences, and
 * post two one-off notifications: one after an update and one asking for a Play Store review.
 * Those two go to the system tray before API 33 and into the launcher's own notification list from
 * API 33 on.
 */
package com.zaldanor.launcher.viewmodel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.launcher3.pm.UserCache
import com.garberia.launcher.AppInfoManager
import com.garberia.launcher.NotificationsManager
import com.garberia.launcher.capabilities.CanReadInstalledApps
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.common.extensions.toString
import com.garberia.launcher.common.extensions.requestKey
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import com.garberia.launcher.interactors.SyncAllAppInfo
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.interactors.gestures.ObserveGestures
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.NotificationInfo
import com.garberia.launcher.values.Gesture
import com.zaldanor.launcher.R
import com.zaldanor.launcher.exceptions.LauncherCategoryNotFoundException
import com.zaldanor.launcher.helpers.isAppLocked
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.managers.FirestoreManager
import com.zaldanor.launcher.prefs.Prefs
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Most methods delegate to one injected collaborator. The shared state is the AppInfo objects,
 * which setLauncherApps and reloadLauncherAppsPackages change in place before they are written or
 * synced. The say-thanks and what's-new flags in prefs decide when the two prompts are posted.
 */
class LauncherViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val appInfoManager: AppInfoManager,
    val notificationListenerConnectionLiveData: NotificationListenerConnectionLiveData,
    val dispatchers: CoroutineContextProvider,
    private val analyticsLogger: AnalyticsLogger,
    internal val notificationsManager: NotificationsManager,
    private val appsInstalledHelper: AppsInstalledHelper,
    private val firestoreManager: FirestoreManager,
    private val pendingIntentCache: PendingIntentCache,
    private val prefs: Prefs,
    private val observeNotificationServiceStatus: ObserveNotificationServiceStatus,
    private val syncAllAppInfo: SyncAllAppInfo,
    private val userCache: UserCache,
    private val resources: Resources,
    private val notificationBuilderProvider: Provider<NotificationCompat.Builder>,
    private val observeGestures: ObserveGestures,
    private val notificationManager: NotificationManager,
    private val canReadInstalledApps: CanReadInstalledApps,
    private val launchAppActionRepository: LaunchAppActionRepository
) : ViewModel() {
    /**
     * This caps how many categories setLauncherApps may place on the home screen at first setup.
     * Each matched category adds one, and the loop stops taking categories once the count equals
     * this value.
     */
    private val setupHomescreenMax: Long = 8
    /**
     * This is read once when the ViewModel is built. It is logged in init and reported in the
     * FIRST_LAUNCH analytics payload.
     */
    private val isInstalledOnWorkProfile = context.isInstalledOnWorkProfile()
    /**
     * This is used as both the package and part of the id of internal notifications.
     */
    private val packageName: String = context.packageName
    /**
     * This is the threshold in minutes that the install age must exceed, strictly, before the
     * say-thanks prompt may show. It is a public var, so callers can change it before
     * handleSayThanksNotification runs.
     */
    var sayThanksDelayMins = 1440

    init {
        Timber.i("isInstalledOnWorkProfile=$isInstalledOnWorkProfile")
    }

    /**
     * This is used instead of a system notification on API 33 and above. It builds a
     * NotificationInfo for the current user's uid, labelled with the app name and stamped with the
     * current time, and returns whatever notificationsManager.insert reports. Both callers only
     * log that result.
     */
    private suspend fun createInternalNotification(title: String, text: String, tag: String): Boolean {
        // The id combines the current time and the package name, so each internal notification has
        // its own key.
        val notificationInfo = NotificationInfo.Builder(
            "${System.currentTimeMillis()}|${packageName}",
            Process.myUserHandle().uid,
            packageName,
            resources.getString(R.string.app_name),
            0,
            Date().time,
            tag
        ).setTitle(title)
            .setBodyText(text)
            .build()
        return notificationsManager.insert(notificationInfo)
    }

    private fun generateRandom(): Int {
        // This gives a random four-digit id from 1000 to 9998. The upper bound of nextInt is
        // exclusive.
        return Random().nextInt(9999 - 1000) + 1000
    }

    /**
     * The Date holds the current instant, and getDateDifference formats it back to text.
     */
    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * This returns whole minutes since the install time stored in prefs, which is parsed with the
     * same pattern as the current time. If the stored text does not follow the pattern, parsing
     * fails and 0 is returned.
     */
    private fun getDateDifference(): Int {
        var minutes = 0
        try {
            // The pattern puts the day first and uses the default locale and time zone. The stored
            // install time must have been written in this exact form.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val installTime = prefs.installDateTime
            val oldDate = dateFormat.parse(installTime)
            val currentTime = getCurrentDateTime()
            val newDate = dateFormat.parse(currentTime.toString("dd/MM/yyyy HH:mm:ss"))

            // Both times go through the same format, so seconds are kept but anything finer is
            // dropped. The diff is in milliseconds, and dividing by 60000 gives whole minutes. For
            // example, 90 minutes 30 seconds gives 90.
            val diff = newDate!!.time - oldDate.time
            // The "######" pattern has no grouping separator, so toInt can parse the result. A
            // NumberFormatException or an unparsable install time leaves the value at 0, which keeps the say-thanks prompt from
            // showing.
            val strMinutes = DecimalFormat("######").format(diff / (60 * 1000))
            minutes = strMinutes.toInt()
        } catch (e: NumberFormatException) {
        } catch (e: java.text.ParseException) {
        }
        return minutes
    }

    /**
     * The prompt is shown once, when the install is older than sayThanksDelayMins (1440 minutes,
     * which is one day) and has not prompted yet. It is also shown whenever an update has set
     * sayThanksUpdate.
     */
    private fun getShouldDisplaySayThanksNotification(): Boolean =
        (!prefs.sayThanksInstall && getDateDifference() > sayThanksDelayMins)
                || prefs.sayThanksUpdate


    /**
     * This reapplies remote category placements to a freshly read list of installed apps. For each
     * category, the first item that has both an installed app and an existing placement gives that
     * placement to the installed app. After that come the filter exclusions, the phone app prefs,
     * locked apps, and any current home-screen spots. Changes go straight into the AppInfo objects
     * in allApps, and syncAllAppInfo is called at the end.
     */
    private suspend fun reloadLauncherAppsPackages(currentLauncherApps: List<AppInfo>,allApps: List<AppInfo>) {
        val currentUserId = Process.myUserHandle().uid
        // Only apps whose uid is the current user's take part. Apps from other profiles in allApps
        // are left as they are.
        val allAppsFiltered = allApps.filter { it.uid == currentUserId }
        val launcherItems = firestoreManager.readLauncherItems()

        // Cycle through our models read from Firebase
        launcherItems.forEach { lAppsPkgs ->

            // 1. For each app category like (tools, streaming, messaging ...)

            // Cycle through the apps sent to us via Firebase
            var isAppFound = false

            lAppsPkgs.items.forEach {
                    // This skips the rest of the items once the category has been resolved.
                    // Returning from forEach only ends the current item, not the loop.
                    if(isAppFound)
                        return@forEach

                    // 2. Find package in installed apps  that position is in firebase
                    var matchedApp : AppInfo? = null
                    // This records whether the match needed the activity name as well. It is
                    // stored on the matched app so later lookups can use the same rule.
                    var useActivityName = false
                    if(it.activityName.isNotEmpty()){
                        useActivityName = true
                        matchedApp = allAppsFiltered.find { app -> app.packageName.equals(it.packageName,ignoreCase = true) && app.activityName.equals(it.activityName,ignoreCase = true) }
                    }else {
                        matchedApp = allAppsFiltered.find { app -> app.packageName.equals(it.packageName,ignoreCase = true) }
                    }

                    // Placement is first matched by label, because package or activity names may
                    // differ between the old and new entry. If matchedApp is null, this compares
                    // against a null label, so it matches only an entry whose label is also null.
                    var findMatchingPlacementInMigration = currentLauncherApps.find { c -> c.label == matchedApp?.label }

                    // No placement with the same label, look it up by package (and activity)
                    if(findMatchingPlacementInMigration == null){
                        if(it.activityName.isNotEmpty()){
                            findMatchingPlacementInMigration = currentLauncherApps.find { c -> c.packageName.equals(it.packageName,ignoreCase = true) && c.activityName.equals(it.activityName,ignoreCase = true) }
                        }else {
                            findMatchingPlacementInMigration = currentLauncherApps.find { c -> c.packageName.equals(it.packageName,ignoreCase = true) }
                        }
                    }

                    // Both a placement and an installed app must exist. If either is missing, the
                    // category moves on to its next item.
                    if(findMatchingPlacementInMigration != null && matchedApp != null){
                        isAppFound = true
                        // The placement's homeScreen is copied as is, so a current placement that
                        // is off the home screen keeps the installed app off it too.
                        matchedApp.homeScreen = findMatchingPlacementInMigration.homeScreen
                        matchedApp.homeScreenOrder = findMatchingPlacementInMigration.homeScreenOrder
                        matchedApp.filter = findMatchingPlacementInMigration.filter
                        matchedApp.useActivityName = useActivityName
                    }

            }
            // The exception is only logged, not thrown. It carries the category function and every
            // current-user app as "label|package".
            if(!isAppFound){
                Timber.d("App NOT found category [${lAppsPkgs.function}]")
                val allAppsData = allAppsFiltered.map { app -> "${app.label}|${app.packageName}" }

                Timber.e(LauncherCategoryNotFoundException(lAppsPkgs.function,allAppsData))
            }
        }

        // This runs after the category pass, so an excluded package ends up unfiltered even if its
        // placement had filter set. find changes only the first matching entry of that package.
        val filterExceptionsPkg = firestoreManager.readExcludedFromFilterAtInstall()

        filterExceptionsPkg.forEach { l ->
            val app = allAppsFiltered.find { a -> a.packageName.equals(l,ignoreCase = true)}
            if(app != null){
                app.filter = false
            }
        }
        // This is the same phone-category pass as in setLauncherApps. Each installed item
        // overwrites both prefs.
        val phoneApps = firestoreManager.readLauncherItems()
        val phoneAppItem = phoneApps.find { a -> a.function == "phone"}
        if(phoneAppItem != null){
            phoneAppItem.items.forEach { item ->
                var matchedApp : AppInfo? = null
                if(item.activityName.isNotEmpty()){
                    matchedApp = allAppsFiltered.find { app -> app.packageName.equals(item.packageName,ignoreCase = true) && app.activityName.equals(item.activityName,ignoreCase = true) }
                }else {
                    matchedApp = allAppsFiltered.find { app -> app.packageName.equals(item.packageName,ignoreCase = true) }
                }
                if(matchedApp != null){
                    // The activity pref is written even when the item's activityName is empty.
                    prefs.setPhoneAppPackage(item.packageName)
                    prefs.setPhoneAppPackageActivity(item.activityName)
                }
            }
        }
        // The current placements win over remote defaults. An app that is already on the home
        // screen keeps its spot even if no category claimed it. An entry with homeScreen false
        // never clears a placement set above.
        allAppsFiltered.forEach { appInfo ->
            if(prefs.isAppLocked(appInfo)){
                Timber.d("LockedApp: ${appInfo.packageName}")
                appInfo.filter = false
            }
            var matchingApp: AppInfo? =null
            if(appInfo.activityName.isNotEmpty()){
                matchingApp = currentLauncherApps.find { app -> app.packageName.equals(appInfo.packageName,ignoreCase = true) && app.activityName.equals(appInfo.activityName,ignoreCase = true) }

            }else{
                matchingApp = currentLauncherApps.find { app -> app.packageName.equals(appInfo.packageName,ignoreCase = true) }
            }
            if(matchingApp != null && matchingApp.homeScreen){
                appInfo.homeScreen = matchingApp.homeScreen
                appInfo.homeScreenOrder = matchingApp.homeScreenOrder
            }
        }
        Timber.d("reloadLauncherApps: COMPLETED")
        // Syncing runs in the caller's coroutine, so reloadAppInfo returns only after it finishes.
        syncAllAppInfo()
    }


    /**
     * This is posted only while the notification listener is enabled. handleWhatsNewNotification
     * calls it from a coroutine after a delay.
     */
    private fun sendAppUpdatePushNotification() {
        if (!prefs.notificationListenerEnabled) {
            Timber.i("Ignoring app update push notification, notification listener is disabled!")
            return
        }

        val notificationTitle = resources.getString(
            R.string.see_whats_new_question,
            "7.4.0-0116525221"
        )
        val notificationText = resources.getString(R.string.see_whats_new_cta)
        // The random id is used only on the system-tray path. There, tag "NewUpdate" together with
        // this id identifies the posted notification.
        val notificationId = generateRandom()
        val notificationChannelId = "com.zaldanor.launcher.update"
        // A notification channel must exist on API 26 and above before notifications can be posted
        // to it. Creating a channel that already exists just updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                "ChannelLauncher",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // On API 33 and above, the message goes into the launcher's own notification list instead
        // of the system tray.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // createInternalNotification suspends, so it is started in viewModelScope. It is
            // cancelled if the ViewModel is cleared first.
            viewModelScope.launch {
                val notificationCreationResult = createInternalNotification(notificationTitle,notificationText,"NewUpdate")
                Timber.v("Internal notification creation result: $notificationCreationResult")
            }
        }else {
            // Before API 26, setPriority sets how prominent the notification is. From API 26 on,
            // the channel's IMPORTANCE_DEFAULT takes over.
            val mBuilder: NotificationCompat.Builder = notificationBuilderProvider.get()
                .setSmallIcon(R.mipmap.ic_launcher_2020)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setChannelId(notificationChannelId)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher_2020
                    )
                )
            notificationManager.notify(
                "NewUpdate",
                notificationId,
                mBuilder.build()
            )
        }
    }

    /**
     * This takes the notification's app out of filtering and clears its notifications. If the app
     * is not known, unknown-app filtering is turned off before clearing. Returns false if the
     * update fails.
     */
    suspend fun addFilterException(
        notificationInfo: NotificationInfo
    ): Boolean = withContext(dispatchers.io) {
        val packageName = notificationInfo.packageName
        val userUid = notificationInfo.userUid
        // Only the first stored entry for the package and uid is changed. Other activities of the
        // same package keep their filter value.
        val app = appInfoManager.readByPackageNameAndUid(packageName,userUid).firstOrNull()

        if (app != null) {
            app.filter = false
        }

        if (app == null) {
            prefs.setAllowUnknownAppFiltering(false)
            val result = notificationsManager.clear(packageName, userUid)
            return@withContext result
        }
        // Notifications are cleared only after the app update succeeds. A failed update returns
        // false and leaves them in place.
        val result = appInfoManager.update(app)
        if (result) {
            return@withContext notificationsManager.clear(packageName, userUid)
        }
        return@withContext false
    }

    suspend fun clearAllNotifications(): Boolean {
        return notificationsManager.clearAll()
    }

    /**
     * After the delete, installed apps are read again for all user profiles. The result of that
     * read is not used here.
     */
    fun deleteAppInfo(appInfo: AppInfo, context: Context) {
        viewModelScope.launch {
            appInfoManager.deleteByPackageAndActivity(context, appInfo.packageName, appInfo.activityName, appInfo.uid)
            appsInstalledHelper.getAllUserProfileApps()
        }
    }

    fun dismissNotification(notificationInfo: NotificationInfo) {
        // This runs in GlobalScope, so the dismissal still completes after the ViewModel is
        // cleared.
        GlobalScope.launch(dispatchers.io) {
            notificationsManager.dismiss(notificationInfo)
        }
    }

    /**
     * Sends a push notification for the purpose of asking the user to
     * say thanks or leave a comment on Play Store.
     */
    private fun sendPlayStorePushNotification() {
        // Unlike the update notification, this one does not check whether the notification
        // listener is enabled.
        val notificationTitle = resources.getString(R.string.say_thanks)
        val notificationText = resources.getString(R.string.play_store_comment)
        val notificationId = generateRandom()
        val notificationChannelId = "com.zaldanor.launcher.thanks"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                "ChannelLauncher",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            viewModelScope.launch {
                val notificationCreationResult = createInternalNotification(notificationTitle,notificationText,"SayThanks")
                Timber.v("Internal notification creation result: $notificationCreationResult")
            }
        }else{
            // This uses PRIORITY_HIGH, while the update notification uses PRIORITY_DEFAULT. The
            // difference matters only before API 26.
            val mBuilder: NotificationCompat.Builder = notificationBuilderProvider.get()
                .setSmallIcon(R.mipmap.ic_launcher_2020)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(notificationChannelId)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher_2020
                    )
                )
            notificationManager.notify(
                "SayThanks",
                notificationId,
                mBuilder.build()
            )
        }
    }

    /**
     * An empty lookup becomes null, so callers test only for null and never get an empty list.
     */
    suspend fun findAllAppInfo(packageName: String, uid: Int): List<AppInfo>? {
        val appsInfo = appInfoManager.readByPackageNameAndUid(packageName,uid)
        if(appsInfo.isEmpty()){
            return null
        }
        return appsInfo
    }

    /**
     * When several activities share the package and uid, the first row returned is used.
     */
    suspend fun findAppInfo(packageName: String,uid: Int): AppInfo? {
        return appInfoManager.readByPackageNameAndUid(packageName,uid).firstOrNull()
    }

    suspend fun getDoubleTapGestureSettings(): Gesture.DoubleTap {
        // Suspends until a DoubleTap gesture is emitted, then takes only the first one.
        return observeGestures().flatMapLatest { gestures -> gestures.asFlow() }
            .filterIsInstance<Gesture.DoubleTap>().first()
    }

    /**
     * This yields null when no target id is stored for the gesture's requestKey. Otherwise it
     * reads the stored app by that id.
     */
    suspend fun getLaunchAppTarget(gesture: Gesture): AppInfo? {
        return launchAppActionRepository.getTargetAppInfoId(gesture.requestKey)?.let { appId ->
            appInfoManager.readById(appId)
        }
    }

    fun getNotificationServiceStatusFlow(): Flow<Boolean> {
        // The argument is the polling interval in milliseconds, so 60000 means once a minute.
        return observeNotificationServiceStatus(60000L)
    }

    /**
     * The cache is keyed by NotificationInfo.id, so an intent must be stored under the same id.
     */
    fun getPendingIntent(notificationInfo: NotificationInfo) : android.app.PendingIntent?{
        return pendingIntentCache[notificationInfo.id]
    }

    /**
     * flatMapLatest drops a list that is still being searched once a newer gesture list is
     * emitted. The search goes on in the newer list.
     */
    suspend fun getSwipeDownGestureSettings(): Gesture.SwipeDown {
        return observeGestures().flatMapLatest { gestures -> gestures.asFlow() }
            .filterIsInstance<Gesture.SwipeDown>().first()
    }

    /**
     * As with the other gesture getters, this suspends until a SwipeUp appears in some emitted
     * list.
     */
    suspend fun getSwipeUpGestureSettings(): Gesture.SwipeUp {
        return observeGestures().flatMapLatest { gestures -> gestures.asFlow() }
            .filterIsInstance<Gesture.SwipeUp>().first()
    }

    /**
     * The notification is posted on the io dispatcher after 500 ms. The analytics event is logged
     * once the send call returns, even on API 33 and above, where the internal notification is
     * still being inserted in a separate coroutine.
     */
    suspend fun handleSayThanksNotification() {
        if (getShouldDisplaySayThanksNotification()){
            // Both flags are cleared before the notification is posted, so a failure while posting
            // does not bring the prompt back.
            prefs.sayThanksInstall = true
            prefs.sayThanksUpdate = false

            withContext(dispatchers.io) {
                delay(500)
                sendPlayStorePushNotification()
                analyticsLogger.log(AnalyticsEvents.NOTIFICATION_SAY_THANKS_POSTED)
            }
        }
    }

    /**
     * The flag is cleared before the coroutine starts, so calling this again during the 500 ms
     * delay does not post a second notification.
     */
    fun handleWhatsNewNotification() {
        if (prefs.whatsNewUpdate) {
            prefs.whatsNewUpdate = false

            viewModelScope.launch(dispatchers.io) {
                delay(500)
                sendAppUpdatePushNotification()
            }
        }
    }

    /**
     * When installed apps cannot be read, this reports success so that callers do not retry.
     */
    suspend fun loadAppInfo(): Boolean {
        if(!canReadInstalledApps()){
            return true
        }
        // Any exception from reading or saving the apps is logged and turned into false.
        return try {
            // This reads installed apps for all profiles. The result of setLauncherApps is what
            // insertAll reported.
            val allApps = appsInstalledHelper.readInstalledApps()
            setLauncherApps(allApps)
        } catch (e: Exception) {
            Timber.e(e, "Error while updating AppInfo")
            false
        }
    }

    /**
     * The source value tells this entry point apart from other pro upgrade taps in the analytics
     * event.
     */
    fun menuProSignUpTapped() {
        val menuPayload = mapOf("source" to "menu_dialog_learn_more")
        analyticsLogger.log(AnalyticsEvents.PRO_UPGRADE_TAPPED, menuPayload)
    }

    /**
     * This counts the profiles that are not the current user. For example, a personal profile with
     * one work profile reports 1.
     */
    fun onFirstLaunch() {
        analyticsLogger.log(
            eventName = AnalyticsEvents.FIRST_LAUNCH,
            payload = mapOf(
                "installed_on_work_profile" to isInstalledOnWorkProfile,
                "additional_profiles_count" to userCache.userProfiles.count { it != Process.myUserHandle() }
            )
        )
    }

    fun onboardingGuideCompleted() {
        prefs.setOnboardingGuideComplete(true)
    }

    /**
     * This is a Flow of every stored AppInfo, while readLauncherApps gives LiveData of the
     * launcher's own subset.
     */
    fun readAppInfo(): Flow<List<AppInfo>> {
        return appInfoManager.readFlow()
    }

    fun readLauncherApps(): LiveData<List<AppInfo>> {
        return appInfoManager.launcherAppInfo()
    }

    fun readNotifications(): Flow<List<NotificationInfo>> {
        // This resubscribes up to five times on any error. After that, the error is logged and the
        // flow completes instead of throwing.
        return notificationsManager.read()
            .retry(5) { true }
            .catch { cause -> Timber.e(cause) }
    }

    /**
     * Like loadAppInfo, this reports true when installed apps cannot be read. Any exception during
     * the reload or sync is logged and gives false.
     */
    suspend fun reloadAppInfo(currentLauncherApps: List<AppInfo>): Boolean {
        if(!canReadInstalledApps()){
            return true
        }

        try {
            val allApps = appsInstalledHelper.readInstalledApps()
            reloadLauncherAppsPackages(currentLauncherApps,allApps)
        } catch (e: Exception) {
            Timber.e(e, "Error while updating AppInfo")
            return false
        }

        try {
            return true
        } catch (e: Exception) {
            Timber.e(e, "Error while updating AppInfo")
            return false
        }
    }

    /**
     * First-time setup of the home screen. Each remote category is filled with its first installed
     * match, in list order, with the category's order value. At most setupHomescreenMax categories
     * are placed. Apps of all profiles are still written by insertAll.
     */
    suspend fun setLauncherApps(allApps: List<AppInfo>): Boolean {
        val currentUserId = Process.myUserHandle().uid
        val allAppsFiltered = allApps.filter { it.uid == currentUserId }
        val analyticsMap = mutableMapOf<String,Boolean>()
        var homescreenCount = 0L
        val launcherItems = firestoreManager.readLauncherItems()
        // This counts installed apps across all profiles. The AFW count below is the part whose
        // uid is not the current user's.
        var countOfInstalledApps = allApps.count()
        var countOfMatchedAppFunctions = 0L
        var countOfUnMatchedAppFunctions = 0L
        var countOfInstalledAFWApps = allApps.count { app -> app.uid != currentUserId }
        // Cycle through our models read from Firebase
        launcherItems.forEach { lAppsPkgs ->
            if(homescreenCount == setupHomescreenMax)
                // Once setupHomescreenMax categories have matched, the remaining categories are
                // skipped. They log no match event and get no entry in analyticsMap.
                return@forEach
            // 1. For each app category like (tools, streaming, messaging ...)

            // Cycle through the apps sent to us via Firebase
            var isAppMatched = false
            // In this method, isAppFound is always set together with isAppMatched, so the log
            // below fires exactly for unmatched categories.
            var isAppFound = false
            // A new map is made for each category, so one category's match keys never leak into
            // the next category's event.
            val analyticsData = mutableMapOf<String,String>()
            analyticsData["function"] = lAppsPkgs.function

            lAppsPkgs.items.forEach {
                // Only the first matching item of a category is used, so the order of items in the
                // remote list sets the preference. For example, if the first item is not installed
                // and the second is, the second wins.
                if(isAppMatched == false){
                    // 2. Find package in installed apps  that position is in firebase
                    var matchedApp : AppInfo? = null
                    var useActivityName = false
                    // A non-empty activityName also requires the activity to match, so that one
                    // launcher entry can be picked among several in the same package.
                    // useActivityName records which rule matched.
                    if(it.activityName.isNotEmpty()){
                        useActivityName = true
                        matchedApp = allAppsFiltered.find { app -> app.packageName.equals(it.packageName,ignoreCase = true) && app.activityName.equals(it.activityName,ignoreCase = true) }
                    }else {
                        matchedApp = allAppsFiltered.find { app -> app.packageName.equals(it.packageName,ignoreCase = true) }
                    }

                    if(matchedApp != null){
                        isAppMatched = true
                        isAppFound = true
                        // At first setup, every matched app goes on the home screen and is
                        // filtered. Its order is the category's order, not the item's position in
                        // the category.
                        matchedApp.homeScreen = true
                        matchedApp.homeScreenOrder = lAppsPkgs.order
                        matchedApp.filter = true
                        matchedApp.useActivityName = useActivityName
                        analyticsMap[lAppsPkgs.function] = true
                        homescreenCount += 1
                        countOfMatchedAppFunctions += 1
                        analyticsData["match"] = "y"
                        analyticsData["matched_package"] = matchedApp.packageName
                        analyticsData["matched_app_name"] = matchedApp.label
                        analyticsData["matched_activityname"] = matchedApp.activityName
                        Timber.d("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $analyticsData")
                        analyticsLogger.log(
                            eventName = AnalyticsEvents.INSTALL_FUNCTION_APP_MATCH_COMPLETED,
                            payload = analyticsData
                        )
                    }
                }

            }
            if (isAppMatched == false){
                countOfUnMatchedAppFunctions += 1
                analyticsData["match"] = "n"
                // The unmatched event keeps the same keys as the matched one and fills them with
                // "1". This keeps the payload shape fixed.
                analyticsData["matched_package"] = "1"
                analyticsData["matched_app_name"] = "1"
                analyticsData["matched_activityname"] = "1"
                Timber.d("INSTALL_FUNCTION_APP_MATCH_COMPLETED -> $analyticsData")
                analyticsLogger.log(
                    eventName = AnalyticsEvents.INSTALL_FUNCTION_APP_MATCH_COMPLETED,
                    payload = analyticsData
                )
                // Each category that is reached ends up in analyticsMap as true or false, keyed by
                // its function name.
                analyticsMap[lAppsPkgs.function] = false
            }
            if(!isAppFound){
                Timber.d("App NOT found category [${lAppsPkgs.function}]")
            }
        }

        val filterExceptionsPkg = firestoreManager.readExcludedFromFilterAtInstall()

        filterExceptionsPkg.forEach { l ->
            val app = allApps.find { a -> a.packageName.equals(l,ignoreCase = true)}
            if(app != null){
                app.filter = false
            }
        }
        // The launcher items are read a second time to find the "phone" category. Every installed
        // item overwrites the phone prefs, so the last installed item in the list wins, not the
        // first.
        val phoneApps = firestoreManager.readLauncherItems()
        val phoneAppItem = phoneApps.find { a -> a.function == "phone"}
        phoneAppItem?.items?.forEach { item ->
            var matchedApp : AppInfo? = null
            if(item.activityName.isNotEmpty()){
                matchedApp = allAppsFiltered.find { app -> app.packageName.equals(item.packageName,ignoreCase = true) && app.activityName.equals(item.activityName,ignoreCase = true) }
            }else {
                matchedApp = allAppsFiltered.find { app -> app.packageName.equals(item.packageName,ignoreCase = true) }
            }
            if(matchedApp != null){
                prefs.setPhoneAppPackage(item.packageName)
                prefs.setPhoneAppPackageActivity(item.activityName)
            }
        }
        // This runs after the exclusion pass, so locked apps are left unfiltered even when a
        // category had set filter to true.
        allAppsFiltered.forEach { appInfo ->
            if(prefs.isAppLocked(appInfo)){
                Timber.d("LockedApp: ${appInfo.packageName}")
                appInfo.filter = false
            }
        }
        // Analytics payload values are strings, so each count is turned into text.
        val installApplicationFunctionData = mutableMapOf<String,String>()
        installApplicationFunctionData["count_of_installed_applications"] = "$countOfInstalledApps"
        installApplicationFunctionData["count_of_matched_application_functions"] = "$countOfMatchedAppFunctions"
        installApplicationFunctionData["count_of_unmatched_applications_functions"] = "$countOfUnMatchedAppFunctions"
        installApplicationFunctionData["count_of_installed_afw_applications"] = "$countOfInstalledAFWApps"

        Timber.d("INSTALL_CORE_APP_LIST_BUILD_COMPLETED -> $installApplicationFunctionData")

        analyticsLogger.log(
            eventName = AnalyticsEvents.INSTALL_CORE_APP_LIST_BUILD_COMPLETED,
            payload = installApplicationFunctionData
        )

        analyticsLogger.log(
            eventName = AnalyticsEvents.APP_MATCHING,
            payload = analyticsMap
        )

        // Every installed app is written, including other profiles' apps and apps that no category
        // placed.
        return appInfoManager.insertAll(allApps)
    }

    /**
     * This stays true until onboardingGuideCompleted stores the flag.
     */
    fun shouldShowOnboardingGuide(): Boolean = !prefs.onboardingGuideComplete

    /**
     * An empty store means the app list has never been built, so callers should load it.
     */
    suspend fun shouldUpdateAppInfo(): Boolean {
        return appInfoManager.isEmpty()
    }

    fun showAddApps(): LiveData<Boolean> {
        // This reports true while there are no apps on the home screen.
        return appInfoManager.homeScreenCount().map { count -> count == 0 }
    }

    /**
     * App list is synchronized with the DB
     */
    fun synchronizeAppListWithDeviceAppList() {
        // The sync runs in viewModelScope and is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            syncAllAppInfo()
        }
    }

    /**
     * This uses the same bulk write as the end of setLauncherApps.
     */
    suspend fun updateAll(appInfoList: List<AppInfo>): Boolean {
        return appInfoManager.insertAll(appInfoList)
    }

    suspend fun updateAppInfo(appInfo: AppInfo): Boolean {
        return appInfoManager.insert(appInfo)
    }

    /**
     * getLaunchAppTarget reads this id back using gesture.requestKey, so selectionKey must equal
     * that key.
     */
    fun updateTargetLaunchApp(selectionKey: String, id: Int) {
        launchAppActionRepository.setTargetAppId(selectionKey, id)
    }
}
