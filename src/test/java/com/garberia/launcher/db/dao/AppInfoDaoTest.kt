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
    fun insertedAppsReadBackByLabelWithTheirFields() {
        val web = AppInfo("org.browser", "b site", null, "Site", "https://x.org", filter = false,
            lastLaunched = Date(5), uid = 10, shortcutType = ShortcutType.BROWSER)
        dao.insert(listOf(AppInfo("com.mail", "a mail", "icon0", null, "Main", uid = 0), web))

        assertEquals(listOf("com.mail", "org.browser"), dao.readAll().map { it.packageName })
        assertEquals(web, dao.readByPackAndActivity("org.browser", "https://x.org"))
        assertEquals(1L, dao.count()) // the mail app is filtered out by default
        assertNull(dao.read("missing"))
    }

    @Test
    fun deleteByPackageAndUidKeepsTheOtherProfilesRows() {
        dao.insert(listOf(AppInfo("com.mail", "m", null, null, "Main", uid = 0), AppInfo("com.mail", "m", null, null, "Main", uid = 10)))

        assertEquals(1, dao.deleteByPackageAndUid("com.mail", 10))
        assertEquals(listOf(0), dao.readAll("com.mail").map { it.uid })
    }
}
