package com.garberia.launcher.persistence

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.persistence.migrations.Migration7To8
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreferenceMigrationServiceTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun fontIndicesShiftAndWrapFromVersion7To8() = runBlocking {
        prefs.edit().putInt(KEY_VERSION, 7).putInt("prefs.FONT_SELECTION_INDEX", 5)
            .putInt("prefs.NOTIFICATIONS_FONT_SELECTION_INDEX", 2).commit()
        val service = PreferenceMigrationService(8, prefs, setOf(Migration7To8()))

        service.performMigration()

        assertEquals(0, prefs.getInt("prefs.FONT_SELECTION_INDEX", -9))
        assertEquals(3, prefs.getInt("prefs.NOTIFICATIONS_FONT_SELECTION_INDEX", -9))
        assertFalse(prefs.contains("prefs.APPS_LIST_FONT_SELECTION_INDEX"))
        assertEquals(8, prefs.getInt(KEY_VERSION, 0))
        assertFalse(service.shouldMigrate())
    }
}
