/*
 * Checks NotificationInfoDao over an in-memory Room database. read() is a flow whose first value
 * is the stored list, newest timestamp first, and clearing by package and uid removes only that
 * user's rows. The info helper builds rows for one package that differ in id, uid and time, and
 * the id also goes into the title and tag.
 */
package com.garberia.launcher.db.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.NotificationInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NotificationInfoDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), BeforeDb::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.notificationInfoDao()

    private fun info(id: String, uid: Int, time: Long) =
        NotificationInfo(id, uid, null, "com.chat", "Chat", "t$id", "body", 7, time, null, "large", tag = "tag$id")

    @After
    fun close() = db.close()

    @Test
    fun insertedNotificationsReadBackNewestFirst() = runBlocking {
        dao.insert(info("1", 0, 100))
        dao.insert(info("2", 0, 200))

        // Inserted at time 100 and then 200, the rows come back with 200 first.
        assertEquals(listOf(info("2", 0, 200), info("1", 0, 100)), dao.read().first())
    }

    @Test
    fun clearByPackageNameAndUidLeavesOtherUsers() = runBlocking {
        dao.insert(info("1", 0, 100))
        dao.insert(info("2", 10, 200))

        assertEquals(1, dao.clearByPackageNameAndUid("com.chat", 10))
        assertEquals(listOf("1"), dao.read().first().map { it.id })
    }
}
