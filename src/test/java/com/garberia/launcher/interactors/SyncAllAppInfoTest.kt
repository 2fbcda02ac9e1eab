/*
 * Checks that syncing the stored app list against installed packages inserts rows for the
 * installed apps and deletes the stored gone.app row, whose package was never installed.
 */
package com.garberia.launcher.interactors

import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SyncAllAppInfoTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext())

    @Test
    fun syncInsertsInstalledAppsAndDeletesUninstalledOnes() = runBlocking {
        catalogue.install("com.mail")
        catalogue.install("org.maps")
        catalogue.appInfoManager.insert(AppInfo("gone.app", "Gone", null, null, "gone.app.Main"))

        catalogue.sync()

        val stored = catalogue.appInfoManager.readAll()!!
        assertEquals(listOf("com.mail", "org.maps"), stored.map { it.packageName })
        assertEquals(listOf("com.mail.Main", "org.maps.Main"), stored.map { it.activityName })
        // Mapping uids into a set collapses duplicates, so a one-element set means every row
        // carries the test process's user uid.
        assertEquals(setOf(Process.myUserHandle().uid), stored.map { it.uid }.toSet())
    }
}
