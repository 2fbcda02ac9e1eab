/*
 * Stores unlock counts through the use cases over an in-memory database, then clears them and
 * checks the repository is empty. The repository keys days with the "yyyy-MM-dd" formatter. day
 * comes from the same GetLatestDisplayDate that UpdateScreenCount uses, so the reads hit the date
 * the update wrote.
 */
package com.garberia.launcher.interactors

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.intents.ProviderHolder
import com.garberia.launcher.db.BeforeDb
import com.garberia.launcher.screenunlockcounter.ScreenUnlocksRepository
import com.zaldanor.launcher.prefs.Prefs
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClearScreenUnlocksDataTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, BeforeDb::class.java).allowMainThreadQueries().build()
    private val repository = ScreenUnlocksRepository(db.screenUnlockDao(), DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    @Test
    fun storedUnlocksAreCleared() = runBlocking {
        Prefs.initialize(app)
        val day = GetLatestDisplayDate()().zonedDateTime
        UpdateScreenCount(GetLatestDisplayDate(), repository, ProviderHolder())(count = 3)
        assertEquals(3, repository.getCountsForDate(day))
        ClearScreenUnlocksData(repository, ProviderHolder()).invoke()
        // The clear is checked two ways: the day's count falls from 3 to 0, and hasData turns
        // false.
        assertEquals(0, repository.getCountsForDate(day))
        assertEquals(false, repository.hasData())
    }
}
