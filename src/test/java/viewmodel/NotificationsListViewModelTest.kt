/*
 * Checks that NotificationsListViewModel lists what NotificationsManagerImpl stores in an
 * in-memory Room database: newest first by time, one fewer after clear, none after clearAll.
 * Writes go through the manager while reads come from the view model's LiveData, so each check
 * polls with listed until the list reaches the expected size.
 */
package viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import app.render.support.IconsHelper
import com.garberia.launcher.NotificationsManagerImpl
import com.garberia.launcher.common.utils.PendingIntentCache
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.models.NotificationInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotificationsListViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Queries may run on the test thread, which Robolectric runs as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    private val manager = NotificationsManagerImpl(ProviderHolder(), db.notificationInfoDao(), PendingIntentCache(), IconsHelper(app))

    private fun info(id: String, time: Long) = NotificationInfo(id, 0, null, "com.chat", "Chat", "Title $id", "Body", 0, time, null, null)

    private fun listed(live: androidx.lifecycle.LiveData<List<NotificationInfo>>, count: Int): List<String> {
        // Up to 250 passes 20 ms apart, about 5 s, before failing with the last value seen.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.takeIf { it.size == count }?.let { list -> return list.map { it.id } }
            Thread.sleep(20)
        }
        error("listed ${live.value}")
    }

    @Test
    fun listsStoredNotificationsNewestFirstUntilDismissedAndCleared() = runBlocking {
        // observeForever keeps the LiveData active for the whole test, so sources that only update
        // while observed still deliver values.
        val notifications = NotificationsListViewModel(manager).notifications().also { it.observeForever { } }
        manager.insert(info("a", 1_000))
        manager.insert(info("b", 2_000))
        assertEquals(listOf("b", "a"), listed(notifications, 2))

        manager.clear(info("b", 2_000))
        assertEquals(listOf("a"), listed(notifications, 1))
        manager.clearAll()
        assertEquals(emptyList<String>(), listed(notifications, 0))
    }
}
