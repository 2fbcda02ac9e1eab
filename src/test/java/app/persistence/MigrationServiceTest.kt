/*
 * Drives the preference migration chain from old stored versions up to version 10 and checks what
 * the steps leave behind in the default shared preferences. migrateFrom seeds the store with a
 * version and raw values, builds the migrating store from the migration set, runs it and asserts
 * the final version; each test then reads keys directly or through Prefs and AppPreferences. The
 * @Before step clears the store and points Prefs at it before every test, so no values carry over.
 */
package app.persistence

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.migrations.AnalyticsConsentMigration
import app.migrations.DeviceAdminDeactivationMigration
import app.migrations.FontIndexCycleMigration
import app.migrations.FontSelectionMigration
import app.migrations.NotificationCategoryDefaultsMigration
import app.migrations.RemoveProEnabledMigration
import app.prefs.AppPreferences
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.persistence.migrations.Migration0To1
import com.garberia.launcher.persistence.migrations.Migration1To2
import com.garberia.launcher.persistence.migrations.Migration2To3
import com.garberia.launcher.persistence.migrations.Migration3to4
import com.google.gson.Gson
import com.zaldanor.launcher.prefs.Prefs
import di.GsonModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MigrationServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val admin = ComponentName(app, "admin.Receiver")
    private val dpm = app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

    // the Application overload of Prefs.initialize keeps the first store it saw, maybe another test's;
    // App's own start has already migrated this one
    @Before
    fun pointPrefsAtThisStore() = Prefs.initialize(store.also { it.edit().clear().commit() })

    /**
     * Only the test starting at version 0 passes app-id steps; the others start at 4 or later and
     * leave them out.
     */
    private fun migrateFrom(version: Int?, appIdSteps: List<Migration<SharedPreferences>> = emptyList(), values: SharedPreferences.Editor.() -> Unit) = runBlocking {
        // With a null version no version key is written, as on a fresh install; commit writes
        // synchronously, so the service reads these values.
        store.edit().apply { if (version != null) putInt("PREFERENCES_VERSION", version) }.apply(values).commit()
        // The app-id steps are added after the fixed steps in reverse order, last step first, and
        // linkedSetOf keeps that insertion order.
        val service = GsonModule.createMigratingStore(app, linkedSetOf(AnalyticsConsentMigration(),
            NotificationCategoryDefaultsMigration(), FontIndexCycleMigration(), DeviceAdminDeactivationMigration(dpm, admin),
            FontSelectionMigration(), RemoveProEnabledMigration(), *appIdSteps.reversed().toTypedArray()))
        service.initialize()
        // needsMigration must hold before migrate and be false after it, even for a store with no
        // version key.
        assertTrue(service.needsMigration())
        service.migrate()
        assertFalse(service.needsMigration())
        assertEquals(10, store.getInt("PREFERENCES_VERSION", 0))
    }

    @Test
    fun eachStepFromVersion4ReachesVersion10() {
        // Marks the admin active so the deactivation step has an admin to remove, which is checked
        // after migration.
        shadowOf(dpm).setActiveAdmin(admin)
        migrateFrom(4) {
            putBoolean("_prefs.PRO_ENABLED", true)
            putInt("prefs.FONT_SELECTION_INDEX", 1)
            putBoolean("prefs.ANALYTICS_NOT_ALLOWED", true)
        }
        assertFalse(store.contains("_prefs.PRO_ENABLED"))
        // 5 -> 6 moves index 1 to 3 for all three fonts, 7 -> 8 then shifts each by one
        listOf("prefs.FONT_SELECTION_INDEX", "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX", "prefs.APPS_LIST_FONT_SELECTION_INDEX")
            .forEach { assertEquals(4, store.getInt(it, -1)) }
        assertFalse(dpm.isAdminActive(admin))
        // The category defaults are stored as one string; the check only looks for the CALL entry
        // set to false.
        assertTrue(store.getString("prefs.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS", "")!!.contains("\"CALL\": false"))
    }

    @Test
    fun consentReadsAsTheUserSetItBeforeAndAfterMigration() {
        // before version 10 the key held "not allowed": this user had opted out
        migrateFrom(9) { putBoolean("prefs.ANALYTICS_NOT_ALLOWED", true) }
        // Prefs is initialized again through the Application overload before Prefs(app) and
        // AppPreferences read the migrated values.
        Prefs.initialize(app)
        val prefs = AppPreferences()
        assertFalse(prefs.analyticsAllowed)
        assertFalse(prefs.crashlyticsAllowed)
        assertFalse(Prefs(app).privacyPolicyAnalyticsAllowed)

        // Set through AppPreferences and read back through Prefs.
        prefs.analyticsAllowed = true
        assertTrue(Prefs(app).privacyPolicyAnalyticsAllowed)
    }

    @Test
    fun pinnedAndRecentPackagesOfVersion0BecomeAppIdsAtVersion10() {
        // Catalogue supplies the app database, prefs and dispatchers that the app-id steps take.
        val catalogue = Catalogue(app)
        runBlocking { catalogue.appInfoManager.insert(AppInfo("com.mail", "Mail", null, null, "com.mail.Main")) }
        with(catalogue) {
            migrateFrom(0, listOf(Migration0To1(appInfoManager, Gson()), Migration1To2(appInfoManager, Gson()),
                Migration2To3(appInfoManager, Gson()), Migration3to4(prefs, appInfoManager, dispatchers))) {
                // gone.app has no stored AppInfo, so only com.mail becomes an app id.
                putString("_prefs.PINNED_PACKAGES", "[\"com.mail\", \"gone.app\"]")
                // Recent packages are seeded as a plain string, pinned ones as an array literal.
                putString("_prefs.RECENT_PACKAGES", "com.mail")
            }
        }
        // The app id is computed from package and activity name.
        val mail = AppInfo.computeKey("com.mail", "com.mail.Main")
        assertEquals(listOf(mail), Prefs(app).pinnedAppIds)
        assertEquals(listOf(mail), Prefs(app).recentAppIds)
        assertFalse(store.contains("_prefs.PINNED_PACKAGES"))
    }

    @Test
    fun freshInstallKeepsDefaults() {
        // No version and no values are written, matching a store on a fresh install.
        migrateFrom(null) {}
        assertNull(store.getString("prefs.NOTIFICATION_CATEGORY_OVERRIDES_DEFAULTS", null))
        assertFalse(store.contains("prefs.ANALYTICS_NOT_ALLOWED"))
    }
}
