/*
 * Runs the legacy install-shortcut job against a real AppInfoManagerImpl backed by an in-memory
 * database, then checks the saved entry, its icon file and the confirmation toast. The service is
 * built without create(), and its dependencies are filled in through the static member-injector
 * methods. onHandleWork is then called by reflection on a worker thread while the test thread
 * keeps the main looper running, so the toast the job posts there is shown before the test reads
 * back the single stored entry.
 */
package com.zaldanor.launcher.shortcuts

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import app.render.support.IconsHelper
import com.garberia.launcher.AppInfoManagerImpl
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.zaldanor.launcher.shortcuts.adapter.ShortcutIntentParserPreOreo
import com.zaldanor.launcher.shortcuts.adapter.StoreShortcutUseCaseAdapter
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class InstallShortcutTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).build()
    /**
     * The logger discards every event; this test checks only storage and the toast.
     */
    private val manager = AppInfoManagerImpl(app, db.appInfoDao(), object : AnalyticsLogger {
        override fun log(event: AnalyticsEvents, params: Map<String, Any?>?, forceLog: Boolean) {}
        override fun setUserProperty(key: String, value: Any?) {}
        override fun customNotificationFiltered(isDecorated: Boolean) {}
    }, ProviderHolder())

    /**
     * Closes the in-memory database after each test.
     */
    @After
    fun close() = db.close()

    @Test
    fun legacyInstallShortcutRequestIsStoredAndListed() {
        // get() without create() yields a bare instance whose fields are set directly on the next
        // lines.
        val service = Robolectric.buildService(InstallShortcutJobService::class.java).get()
        InstallShortcutJobService_MembersInjector.injectContext(service, app)
        InstallShortcutJobService_MembersInjector.injectShortcutIntentParser(service, ShortcutIntentParserPreOreo(app.resources))
        InstallShortcutJobService_MembersInjector.injectStoreShortcutUseCase(service, StoreShortcutUseCaseAdapter(manager, IconsHelper(app)))
        InstallShortcutJobService_MembersInjector.injectDispatchers(service, ProviderHolder())
        // The label is expected cut to its first 25 characters plus "...", the target intent's
        // package becomes packageName and its URL becomes activityName, and the 4×4 bitmap is
        // saved as the icon file.
        val request = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            .putExtra(Intent.EXTRA_SHORTCUT_NAME, "A news site with a rather long name")
            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example")).setPackage("org.browser"))
            .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))

        // the job runs on a worker thread, and its toast on the main one
        val handleWork = InstallShortcutJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        // onHandleWork is looked up as a declared method and made accessible so the test can call
        // it directly.
        handleWork.isAccessible = true
        val worker = thread { handleWork.invoke(service, request) }
        // Pumps the main looper every 10 ms while the worker is alive, so work the job posts there
        // runs; the final idle catches anything posted just before the worker ended.
        while (worker.isAlive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()

        val entry = runBlocking { manager.readAll() }!!.single()
        assertEquals(listOf("org.browser", "A news site with a rather...", "https://news.example"),
            listOf(entry.packageName, entry.label, entry.activityName))
        assertEquals(ShortcutType.BROWSER, entry.shortcutType)
        assertTrue(File(entry.icon!!).exists())
        // The toast uses the full name, unlike the stored label.
        assertEquals("Shortcut A news site with a rather long name added", ShadowToast.getTextOfLatestToast())
    }
}
