/*
 * Drives LauncherViewModel against the real classes wired by Catalogue under Robolectric, then
 * checks what its actions leave in the app database and in AppPreferences. Each test builds a
 * fresh view model through viewModel(), which wires Firebase-backed services, notification helpers
 * and a billing object that never reports a purchase. Work the view model starts on its own is
 * awaited with idleUntil, which pumps the main looper. Calls that finish before returning are
 * checked at once. Fields initialize in declaration order, so Firebase and Prefs are ready before
 * any view model is built.
 */
package app.viewmodels

import com.zaldanor.launcher.prefs.Prefs
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.FolderSorter
import app.backup.GetOnboardingStateUseCase
import app.backup.GetPrivacySettings
import app.backup.ObserveFoldersUseCase
import app.backup.UpdateOnboardingStateUseCase
import app.backup.UpsertFolder
import app.home.RemoteConfigRepository
import app.onboarding.GuidedTourDirection
import app.onboarding.GuidedTourPage
import app.onboarding2.HardwareDecoderCheck
import app.onboarding2.OnboardingFlowViewModel
import app.onboarding2.TreatmentResolver
import app.prefs.AppPreferences
import app.purchase.PurchaseManager
import app.render.support.SlowDisplayDetector
import app.settings.FormFactor
import app.settings.GestureAction
import com.garberia.launcher.NotificationsManagerImpl
import com.garberia.launcher.billing.purchase.PurchaseValidator
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.ObserveNotificationServiceStatus
import com.garberia.launcher.interactors.gestures.LaunchAppActionRepository
import com.garberia.launcher.interactors.gestures.ObserveGestures
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.models.NotificationInfo
import com.garberia.launcher.values.Action
import com.garberia.launcher.values.LAUNCH_APP
import com.garberia.launcher.values.Product
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaldanor.launcher.helpers.NotificationListenerConnectionLiveData
import com.zaldanor.launcher.managers.FirestoreManager
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LauncherViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * FirebaseApp is initialized here because viewModel() asks FirebaseFirestore, FirebaseAuth and
     * FirebaseRemoteConfig for their default instances, and those need an initialized default app.
     */
    private val c = Catalogue(app).also { FirebaseApp.initializeApp(app) }
    /**
     * Re-points Prefs at the default shared preferences before AppPreferences is used; Catalogue
     * leaves it on the same store.
     */
    private val prefs = AppPreferences().also { Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)) }

    private fun viewModel(): LauncherViewModel {
        // The validator reports no Pro purchase, purchase does nothing and queryPurchases answers
        // with an empty string, so no test reaches a real billing service.
        val billing = object : PurchaseManager() {
            override val billingClient = object : PurchaseValidator {
                override fun initialize() = Unit
                override fun hasPurchasedPro() = false
            }
            override suspend fun purchase(activity: Activity, purchaseRequest: Product.Id) = Unit
            override suspend fun queryPurchases(action: Product.Paid) = ""
        }
        val notifications = NotificationsManagerImpl(c.dispatchers, c.db.notificationInfoDao(), PendingIntentCache(), c.icons)
        val nm = app.getSystemService(NotificationManager::class.java)
        // The same connection object goes both to the view model and to
        // ObserveNotificationServiceStatus, so both follow one listener-connection state.
        val connection = NotificationListenerConnectionLiveData(c.prefs)
        // Arguments follow the constructor's order. The lambdas give a notification builder on the
        // "test" channel and a condition that is always true.
        return LauncherViewModel(app, FormFactor.Phone, c.appInfoManager, connection, c.dispatchers, SlowDisplayDetector(app),
            c.analytics, notifications, c.helper, FirestoreManager(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance(), app),
            PendingIntentCache(), prefs, ObserveNotificationServiceStatus(app, app.getSystemService(ActivityManager::class.java), nm,
                BeforeNotificationListenerService::class.java, connection, c.analytics), c.sync, c.userCache, app.resources,
            { NotificationCompat.Builder(app, "test") }, ObserveGestures(c.prefs), nm, { true },
            LaunchAppActionRepository(PreferenceManager.getDefaultSharedPreferences(app)), ObserveFoldersUseCase(prefs),
            FolderSorter(UpsertFolder(app, prefs), c.appInfoManager), RemoteConfigRepository(FirebaseRemoteConfig.getInstance()),
            GetPrivacySettings(prefs), TreatmentResolver(FormFactor.Phone, HardwareDecoderCheck()),
            OnboardingFlowViewModel(GetOnboardingStateUseCase(prefs), UpdateOnboardingStateUseCase(prefs)), billing)
    }

    /**
     * Idles the main looper repeatedly until done() holds or 10 seconds of wall time pass. On
     * timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFirstLaunchStoresTheInstalledApps() {
        // Only the packages are registered. Building the view model is the only other step, so
        // that step alone must get both apps written to the database.
        listOf("com.mail", "com.maps").forEach(c::install)
        viewModel()
        // readAll can give null before any row exists, hence orEmpty. The wait ends once both rows
        // are stored.
        idleUntil { runBlocking { c.appInfoManager.readAll().orEmpty().size } == 2 }
        assertEquals(setOf("com.mail", "com.maps"), runBlocking { c.appInfoManager.readAll() }!!.map { it.packageName }.toSet())
    }

    @Test
    fun blockingANotificationsAppStoresIt() = runBlocking {
        // The row starts with filter = true, so the assertion shows markNotificationAppDisabled
        // turned it false for the notification's package.
        c.appInfoManager.insertAll(listOf(AppInfo("com.mail", "Mail", null, null, "Main", uid = 0, filter = true)))
        val info = NotificationInfo.Builder("1|com.mail", 0, "com.mail", "Mail", 0, 0L, null).build()
        viewModel().markNotificationAppDisabled(info)
        assertFalse(c.appInfoManager.readByPackageNameAndUid("com.mail", 0).single().filter)
    }

    @Test
    fun aGestureLaunchesTheAppChosenForIt() = runBlocking {
        c.appInfoManager.insertAll(listOf(AppInfo("com.maps", "Maps", null, null, "Main", uid = 0)))
        // computeKey builds, from package, activity and uid, the same id the stored row has, so
        // gestureApp can resolve DoubleTap back to this row.
        val id = AppInfo.computeKey("com.maps", "Main", 0)
        val vm = viewModel()
        vm.setGestureApp("DoubleTap", id)
        assertEquals("com.maps", vm.gestureApp(GestureAction.DoubleTap(Action(LAUNCH_APP)))?.packageName)
    }

    @Test
    fun theGuidedTourMovesOnOnlyOnceThePageItAskedForIsShown() {
        // From step 0, LEFT then RIGHT are requested. Settling on APPS leaves the index at 0, and
        // only settling on NOTIFICATIONS moves it to 1, so a step counts only once the page the
        // navigation asked for is shown.
        prefs.guidedTourStepIndex = 0
        val vm = viewModel()
        vm.navigateGuidedTourStep(GuidedTourDirection.LEFT)
        vm.navigateGuidedTourStep(GuidedTourDirection.RIGHT)
        vm.onPageSettled(GuidedTourPage.APPS)
        assertEquals(0, prefs.guidedTourStepIndex)
        vm.onPageSettled(GuidedTourPage.NOTIFICATIONS)
        assertEquals(1, prefs.guidedTourStepIndex)
    }

    @Test
    fun savingTheHomeOrderStoresIt() = runBlocking {
        val apps = listOf("com.mail", "com.maps").map { AppInfo(it, it, null, null, "Main", uid = 0, homeScreen = true) }
        c.appInfoManager.insertAll(apps)
        // homeScreenOrder = 1 - i gives com.mail order 1 and com.maps order 0, so sorting the
        // stored rows by that order must put maps before mail.
        viewModel().saveHomeOrder(apps.mapIndexed { i, app -> app.copy(homeScreenOrder = 1 - i) })
        assertEquals(listOf("com.maps", "com.mail"), c.appInfoManager.readAll()!!.sortedBy { it.homeScreenOrder }.map { it.packageName })
    }

    @Test
    fun deletingAnAppRemovesItsEntry() {
        runBlocking { c.appInfoManager.insertAll(listOf(AppInfo("com.mail", "Mail", null, null, "Main", uid = 0))) }
        // The delete completes after deleteApp returns, so the test waits until readAll is null or
        // empty.
        viewModel().deleteApp(runBlocking { c.appInfoManager.readAll() }!!.single(), app)
        idleUntil { runBlocking { c.appInfoManager.readAll() }.isNullOrEmpty() }
        assertEquals(0, runBlocking { c.appInfoManager.readAll() }.orEmpty().size)
    }
}
