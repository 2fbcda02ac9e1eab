/*
 * Drives BackupRestoreSettingsViewModel end to end: exporting chosen sections, restoring them
 * after the stored data changes, rejecting a corrupt file and gating pro status. The content uri
 * is wired to a file in the app's files directory, so ConfigBackupStore reads back exactly what
 * the view model wrote. Preferences, the app info DAO and the analytics recorder are shared
 * between the test and everything viewModel builds. Results are polled through waitFor rather than
 * read once.
 */
package com.garberia.launcher.settings.backuprestore

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup.BackupExporter
import app.backup.BackupRestorer
import app.backup.GetBackupVersion
import app.backup.HasStoredValueChecker
import app.backup2.ConfigBackupStore
import app.billing2.ProductPurchaser
import app.customitems.IconSettingsReader
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import app.settings.SettingsPage
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.models.AppInfo
import com.revenuecat.purchases.Purchases
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.util.IsOnlineImpl
import di.DateAdapterModule
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BackupRestoreSettingsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both Prefs.initialize overloads run before anything constructs Prefs(app).
     */
    private val shared = PreferenceManager.getDefaultSharedPreferences(app).also { Prefs.initialize(it); Prefs.initialize(app) }
    private val prefs = AppPreferences()
    private val dao = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build().appInfoDao()
    /**
     * CopyOnWriteArrayList lets the logger append from any thread while the test scans the list.
     */
    private val events = CopyOnWriteArrayList<AnalyticsEvents>()
    private val logger = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) { events += event }
        override fun setUserProperty(key: String, value: Any?) {}
        override fun customNotificationFiltered(isDecorated: Boolean) {}
    }
    private val dispatchers = ProviderHolder()
    private val apps = AppInfoManagerImpl(app, dao, logger, dispatchers)
    private val store = ConfigBackupStore(Json { serializersModule = DateAdapterModule.provideDateAdapter() }, app)
    private val backupFile = File(app.filesDir, "bl_backup_v3.launcher")
    /**
     * Registering both suppliers makes writes to this uri land in backupFile and reads come from
     * it, with each open getting a fresh stream.
     */
    private val file = Uri.parse("content://documents/bl_backup_v3.launcher").also { uri ->
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(backupFile) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(backupFile) }
    }

    private fun viewModel(): BackupRestoreSettingsViewModel {
        Purchases.proxyURL = URL("http://localhost:1/") // the RevenueCat back end is not reachable here
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = ObserveNetworkConnectivity(connectivity, IsOnlineImpl(connectivity), dispatchers)
        val pro = ProductPurchaser(RevenueCatPurchaseValidator(PurchasesApi(network, Prefs(app), logger, dispatchers), Prefs(app)),
            PurchaseService.configure(app), logger, dispatchers)
        // The exporter and restorer get the same store, AppPreferences, shared preferences and app
        // manager as the test, so the test sees what they write.
        return BackupRestoreSettingsViewModel(app, pro, dispatchers, logger,
            BackupExporter(store, prefs, shared, apps, IconSettingsReader(prefs), app.packageManager),
            BackupRestorer(store, prefs, apps, dispatchers, shared), GetBackupVersion(), HasStoredValueChecker(prefs))
    }

    /**
     * Polls up to 500 times; each try advances the main looper by 100 ms and sleeps 10 ms of real
     * time, giving about 5 s of real time and 50 s of looper time in all. The final !! throws if
     * the value is still null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return value()!!
    }

    @Test
    fun chosenSectionsAreExportedAndTheRestoreReportsEachSection() {
        // Both apps are stored hidden, so the hidden-apps section has two entries to export.
        dao.insert(listOf(AppInfo("com.mail", "Mail", null, null, "Main", uid = 0, hidden = true),
            AppInfo("com.notes", "Notes", null, null, "Main", uid = 0, hidden = true)))
        prefs.doubleTapGestureBehavior = 3
        val viewModel = viewModel()
        viewModel.setBackupMode(true)
        // Clearing first leaves only the two sections added next, which is why folders must be
        // absent from the written backup.
        viewModel.clearSelections()
        viewModel.addSelection(SettingsPage.HiddenApps.name)
        viewModel.addSelection(SettingsPage.GestureSettings.name)

        viewModel.createBackup(file)
        waitFor { viewModel.observeState().value as? RestoreState.Ready }

        val written = store.read(file)
        assertNotNull(written.gesturesSettings)
        assertNull(written.folders)
        assertTrue(AnalyticsEvents.BACKUP_RESTORE_CREATE_RESULT in events)

        // settings cleared, and Mail uninstalled since the backup
        shared.edit().clear().commit()
        // With Mail's row gone and Notes unhidden, the restore has one entry it cannot match and
        // one it must hide again.
        dao.delete("com.mail")
        dao.update(dao.readAll().map { it.copy(hidden = false) })
        viewModel.restoreFromUri(file)

        // A finished restore shows up as the relaunch of BackupRestoreSettingsActivity carrying
        // the summary text.
        val relaunch: Intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(BackupRestoreSettingsActivity::class.java.name, relaunch.component?.className)
        assertEquals("Backup partly restored\n\n- Hidden apps\n  Missing app: Mail (com.mail)",
            relaunch.getStringExtra(BackupRestoreSettingsActivity.RESTORE_SUMMARY_MESSAGE))
        assertEquals(3, prefs.doubleTapGestureBehavior)
        // Notes is the only row left, so single fails if the restore added a row back for Mail.
        assertTrue(dao.readAll().single().hidden)
    }

    @Test
    fun aCorruptFileReachesTheErrorStateAndChangesNothing() {
        // The file holds an unterminated JSON array, which the restore cannot parse.
        backupFile.writeText("{\"folders\": [")
        prefs.doubleTapGestureBehavior = 5
        val viewModel = viewModel()

        viewModel.restoreFromUri(file)

        val error = waitFor { viewModel.observeState().value as? RestoreState.Error }
        assertEquals("This is not a valid backup file", error.message)
        // The preference still holding 5 and no started activity show that the failed restore
        // wrote nothing and did not relaunch.
        assertEquals(5, prefs.doubleTapGestureBehavior)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun automaticBackupsStayLockedUntilTheUserOwnsPro() {
        assertFalse((viewModel().observeState().value as RestoreState.Ready).uiModel.hasProStatus)

        Prefs(app).hasProPack1 = 1 // what a purchase sync stores once the store reports the pro pack
        // A new view model is built after the flag is set, because the assertion reads the state
        // of a fresh instance.
        assertTrue((viewModel().observeState().value as RestoreState.Ready).uiModel.hasProStatus)
    }
}
