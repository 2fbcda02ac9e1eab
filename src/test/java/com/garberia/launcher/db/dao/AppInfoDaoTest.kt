/*
 * Checks AppInfoDao against an in-memory Room database. Rows must read back whole, counts must
 * include filtered rows, unknown keys must give null, and deletion by package and uid must report
 * the rows it removed. allowMainThreadQueries lets every DAO call run directly on the test thread,
 * and close() after each test releases the database.
 */
package com.garberia.launcher.db.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppInfoDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BeforeDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.appInfoDao()

    @After
    fun close() = db.close()

    @Test
    fun insertedAppsReadBackWithTheirFields() {
        val web = AppInfo("org.browser", "b site", null, "Site", "https://x.org", filter = false,
            lastLaunched = Date(5), uid = 10, shortcutType = ShortcutType.BROWSER)
        dao.insert(listOf(AppInfo("com.mail", "a mail", "icon0", null, "Main", uid = 0), web))

        assertEquals(listOf("com.mail", "org.browser"), dao.readAll().map { it.packageName })
        // Equality with the inserted object shows that every field survives storage, including
        // lastLaunched, uid 10 and the BROWSER shortcut type.
        assertEquals(web, dao.readByPackAndActivity("org.browser", "https://x.org"))
        assertEquals(2L, dao.count()) // every stored row, filtered or not
        assertNull(dao.read("missing"))
    }

    @Test
    fun deleteByPackageAndUidKeepsOnlyThatUidsRows() {
        // The two rows differ only in uid, and the insert keeps both.
        dao.insert(listOf(AppInfo("com.mail", "m", null, null, "Main", uid = 0), AppInfo("com.mail", "m", null, null, "Main", uid = 10)))

        // The returned count is the number of rows deleted, 1 here.
        assertEquals(1, dao.deleteByPackageAndUid("com.mail", 10))
        assertEquals(listOf(10), dao.readAll("com.mail").map { it.uid })
    }
}
