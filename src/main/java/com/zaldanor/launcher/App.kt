/*
 * Sets up the launcher process once at start-up, before any screen runs. Firebase is initialized,
 * Hilt then fills the injected fields, and logging, consent flags and a Play-services event follow
 * in that order. A pending data migration runs on the main thread and holds up start-up until it
 * is done, while billing set-up runs in the background on the same dispatcher. Start-up then
 * records the device language and the first install time, registers app, shortcut and unlock
 * listeners, and starts observing and fetching remote config.
 */
package com.zaldanor.launcher

import app.wallpaper.WallpaperDimensions
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import timber.log.Timber
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.interactors.RegisterScreenUnlockCounting
import app.billing.checkPlayServices
import app.intents.ProviderHolder
import app.launcher.AppLauncher
import com.garberia.launcher.interactors.utils.AppsInstalledHelper
import app.persistence.MigrationService
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import com.zaldanor.launcher.managers.FirestoreManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.LauncherApps
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import com.zaldanor.launcher.receiver.ShortcutReceiver
import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.RemoteConfigHelper
import app.config.RemoteConfigObserver
import dagger.hilt.android.HiltAndroidApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * A multibound set of trees; the wildcard suppression lets Dagger match the Kotlin
     * Set<Timber.Tree> type to the bound set.
     */
    @Inject
    lateinit var forest: Set<@JvmSuppressWildcards Timber.Tree>

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var dispatchers: ProviderHolder

    @Inject
    lateinit var appsInstalledHelper: AppLauncher

    @Inject
    lateinit var installedAppsHelper: AppsInstalledHelper

    @Inject
    lateinit var appShortCutBroadCastReceiver: ShortcutReceiver

    @Inject
    lateinit var remoteAppHelper: ObserveNetworkConnectivity

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var registerScreenUnlockCounting: RegisterScreenUnlockCounting

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var launcherAppsCallback: LauncherAppsCallback

    @Inject
    lateinit var launcherApps: LauncherApps

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var remoteConfigObserver: RemoteConfigObserver

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var purchasesApi: PurchaseService

    @Inject
    lateinit var migrationService: MigrationService

    @Inject
    lateinit var appStartHelper: FirestoreManager
    /**
     * Launches on this scope pass their own dispatcher, so the main dispatcher of MainScope is not
     * used for that work.
     */
    private val scope = MainScope()

    /**
     * Legacy install-shortcut broadcast action, registered only below Android O in onCreate.
     */
    private val installShortcutFilter: IntentFilter = IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT")

    override fun attachBaseContext(base: Context) {
        // The base context is passed through WallpaperDimensions.wrap before the application is
        // attached to it.
        super.attachBaseContext(WallpaperDimensions.wrap(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // WallpaperDimensions.wrap runs again on every configuration change; its return value is
        // not kept here.
        WallpaperDimensions.wrap(this)
    }

    override fun onCreate() {
        // What FirebaseInitProvider does before any onCreate: the default FirebaseApp from the
        // google_* resources, ready before injection builds the Firebase instances.
        FirebaseApp.initializeApp(this)
        // Hilt injects the lateinit fields inside super.onCreate, so none of them may be read
        // above this line.
        super.onCreate()

        Timber.Forest.apply {
            // Each injected tree is planted before anything below logs through Timber.
            forest.forEach { plant(it) }
        }
        noOp()

        // Collection flags come from stored consent and are applied before the first event below
        // is logged.
        firebaseAnalytics.setAnalyticsCollectionEnabled(prefs.analyticsAllowed)
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(prefs.crashlyticsAllowed)

        analyticsLogger.logEvent(AnalyticsEvent.GOOGLE_PLAY_AVAILABILITY, mapOf("hasGooglePlayAvailability" to analyticsLogger.checkPlayServices(this)))

        // runBlocking holds the main thread until the migration finishes, so every later step runs
        // on migrated data.
        runBlocking {
            withContext(dispatchers.primaryProvider) {
                migrateIfNeeded()
            }
        }

        // Configure Billing in background (non-blocking)
        scope.launch(dispatchers.primaryProvider) {
            configureBilling()
        }

        val deviceLang = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        // The system resources give the device locale, not any app override; with no locale, an
        // empty string is stored.
        prefs.setDeviceLanguage(deviceLang?.language ?: "")

        val date: Date = Calendar.getInstance().time
        // The install time is stored once, on the first process start, with the current local time,
        // for example "05/03/2024 14:07:09".
        if (prefs.installDatetime.isNullOrEmpty()) {
            prefs.installDatetime = date.formatDate("dd/MM/yyyy HH:mm:ss")
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Registered only below API 26 (O); on newer devices this receiver is never registered
            // here.
            registerReceiver(appShortCutBroadCastReceiver, installShortcutFilter)
        }

        AppLauncher.initialize(appsInstalledHelper)
        AppsInstalledHelper.initialize(installedAppsHelper)
        // The callback is registered after both static initializers above, so app changes can
        // reach the initialized helpers.
        launcherApps.registerCallback(launcherAppsCallback)
        registerScreenUnlockCounting.invoke()
        // The observer is attached before the fetch is started.
        remoteConfigObserver.observe(remoteConfigHelper.getUpdatesFlow())
        remoteConfigHelper.fetchAndActivate()
    }

    private fun noOp() {
        // Intentionally empty.
    }

    override fun onTerminate() {
        super.onTerminate()
        // runCatching absorbs the exception unregisterReceiver throws when the receiver was never
        // registered, as on API 26 and later.
        runCatching { unregisterReceiver(appShortCutBroadCastReceiver) }
    }

    private  fun Date.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String {
        // A new formatter is built on each call, with the default locale unless one is passed.
        return SimpleDateFormat(pattern, locale).format(this)
    }

    private suspend fun configureBilling() {
        withContext(dispatchers.primaryProvider) {
            Timber.d("Configure billing...")
            val user = async {
                // A failing instance-id Task becomes null, and is logged, instead of ending
                // billing set-up.
                runCatching { firebaseAnalytics.appInstanceId.await() }.getOrNullAndLog()
            }
            // A null id becomes an empty string before logIn.
            purchasesApi.logIn(user.await().orEmpty(), null)
            purchasesApi.logOut()
        }
    }

    private suspend fun migrateIfNeeded() {
        // initialize is called before needsMigration is asked.
        migrationService.initialize()
        // Migrate only when the service reports it is needed
        if (migrationService.needsMigration()) {
            migrationService.migrate()
        }
    }
}
