/*
 * Runs backup export and restore end to end under Robolectric, with real preferences, an in-memory
 * Room database of apps and a backup file on disk reached through a registered content uri. Each
 * test seeds or corrupts state, exports, wipes preferences and app flags, then restores and checks
 * which values came back. The exporter, the restorer and the assertions share one preferences
 * object and one dao, so what one writes the next reads.
 */
package app.backup

import android.app.Application
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.backup2.ConfigBackupStore
import app.customitems.IconSettingsReader
import app.intents.ProviderHolder
import app.prefs.AppPreferences
import app.settings.Folder
import app.settings.SettingsPage
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import di.DateAdapterModule
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BackupRestoreTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Field initializers run top to bottom, so both Prefs initialize calls finish before
     * AppPreferences on the next line is constructed.
     */
    private val shared = PreferenceManager.getDefaultSharedPreferences(app).also { Prefs.initialize(it); Prefs.initialize(app) }
    private val prefs = AppPreferences()
    /**
     * allowMainThreadQueries lets the dao run inside runBlocking on the test thread.
     */
    private val dao = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build().appInfoDao()
    /**
     * A logger that records nothing; no test checks analytics.
     */
    private val logger = object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {}
        override fun setUserProperty(key: String, value: Any?) {}
        override fun customNotificationFiltered(isDecorated: Boolean) {}
    }
    private val apps = AppInfoManagerImpl(app, dao, logger, ProviderHolder())
    private val store = ConfigBackupStore(Json { serializersModule = DateAdapterModule.provideDateAdapter() }, app)
    private val exporter = BackupExporter(store, prefs, shared, apps, IconSettingsReader(prefs), app.packageManager)
    private val restorer = BackupRestorer(store, prefs, apps, ProviderHolder(), shared)
    private val backupFile = File(app.filesDir, "bl_backup_v3.launcher")
    /**
     * Writes to and reads from this uri both go to backupFile, so export and restore share one
     * real file.
     */
    private val file = Uri.parse("content://documents/bl_backup_v3.launcher").also { uri ->
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(backupFile) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(backupFile) }
    }
    private val mail = AppInfo("com.mail", "Mail", null, null, "Main", uid = 0)
    private val notes = AppInfo("com.notes", "Notes", null, null, "Main", uid = 0)
    /**
     * Built from the same package, "Main" and uid as mail, so the Work folder below points at that
     * app.
     */
    private val mailId = AppInfo.computeKey("com.mail", "Main", 0)

    private fun setUp() {
        // Mail goes on the home screen at order 0 and notes is hidden; these are the app flags the
        // restore must bring back.
        dao.insert(listOf(mail.copy(homeScreen = true, homeScreenOrder = 0), notes.copy(hidden = true)))
        prefs.writeItems(listOf(Folder("Work", listOf(mailId), 1)))
        prefs.doubleTapGestureBehavior = 3
        prefs.analyticsAllowed = false
    }

    private fun clearAll() {
        // commit writes synchronously, so the wipe is finished before the restore reads.
        shared.edit().clear().commit()
        // Writing the original objects back drops the home-screen and hidden flags set in setUp.
        dao.update(listOf(mail, notes))
    }

    @Test
    fun everySectionExportedAndRestoredComesBack() = runBlocking {
        setUp()
        // SettingsPage.entries asks for every section.
        assertEquals(BackupExporter.BackupResult.Success, exporter.createBackup(SettingsPage.entries, file))
        clearAll()

        assertTrue(restorer.readBackup(file) is BackupRestorer.RestoreResult.Success)

        assertEquals(listOf(Folder("Work", listOf(mailId), 1)), prefs.readItems())
        assertEquals(3, prefs.doubleTapGestureBehavior)
        assertFalse(prefs.analyticsAllowed)
        // hasBillingConnected was never set, so it must still be false after the restore.
        assertFalse(prefs.hasBillingConnected)
        val restored = dao.readAll().associateBy { it.packageName }
        assertTrue(restored.getValue("com.notes").hidden)
        assertEquals(true to 0, restored.getValue("com.mail").let { it.homeScreen to it.homeScreenOrder })
    }

    @Test
    fun aPartialBackupRestoresOnlyItsSections() = runBlocking {
        setUp()
        // Only the gesture section is written, so folders and app flags are absent from the file.
        exporter.createBackup(listOf(SettingsPage.GestureSettings), file)
        clearAll()

        restorer.readBackup(file)

        assertEquals(3, prefs.doubleTapGestureBehavior)
        // Folders were wiped and are not in the backup, so reading them gives an empty list.
        assertEquals(emptyList<Folder>(), prefs.readItems())
        assertFalse(dao.readAll().any { it.hidden || it.homeScreen })
    }

    @Test
    fun aCorruptFileIsReportedAndChangesNothing() = runBlocking {
        // Truncated JSON: the folders array never closes.
        backupFile.writeText("{\"folders\": [")
        // Set after the file is written; the failed restore must leave this value at 5.
        prefs.doubleTapGestureBehavior = 5

        val result = restorer.readBackup(file) as BackupRestorer.RestoreResult.Failure

        assertEquals(BackupRestorer.RestoreResult.FailureReason.InvalidBackup, result.reason)
        assertEquals(5, prefs.doubleTapGestureBehavior)
    }
}
