/*
 * Exercises UpsertFolder, which stores folders by name in AppPreferences and reports each change
 * with a toast. A first call with a name appends a folder, a repeat call with the same name
 * replaces its apps in the same slot, and a call with no apps removes it. ObserveFoldersUseCase
 * and readItems both read the stored list back. A blank name is rejected before anything is
 * written.
 */
package app.backup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.settings.Folder
import app.storage.readItems
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class UpsertFolderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = run { Prefs.initialize(app); Prefs.clear(); AppPreferences() }
    private val upsert = UpsertFolder(app, prefs)
    private val mail = AppInfo("com.mail", "Mail", null, null, "Main", uid = 0)
    private val maps = AppInfo("com.maps", "Maps", null, null, "Main", uid = 0)
    /**
     * Rebuilds the key a folder stores for an app from its package, activity and uid.
     */
    private fun id(a: AppInfo) = AppInfo.computeKey(a.packageName, a.activityName, a.uid)

    @Test
    fun createEditAndDeleteAFolderByName() = runBlocking {
        upsert.createFolder("Other", listOf(maps))
        upsert.createFolder("Work", listOf(mail, maps))
        assertEquals("Folder Work added", ShadowToast.getTextOfLatestToast())
        // Folders keep their creation order and each keeps its app keys in the order given. Both
        // have a null home-screen order while unpinned.
        assertEquals(listOf(Folder("Other", listOf(id(maps)), null), Folder("Work", listOf(id(mail), id(maps)), null)),
            ObserveFoldersUseCase(prefs).prefsFlow().first())

        // same name: the folder is edited in its slot, and pinning puts it on the home screen
        upsert.createFolder("Work", listOf(mail), pinToTop = true)
        assertEquals("Folder Work updated", ShadowToast.getTextOfLatestToast())
        // Pinning gave Work home-screen order 0, while Other stays first and unpinned.
        assertEquals(listOf("Other" to null, "Work" to 0), prefs.readItems().map { it.name to it.homeScreenOrder })

        // An empty app list deletes the folder of that name and leaves Work as it was.
        upsert.createFolder("Other", emptyList())
        assertEquals(listOf(Folder("Work", listOf(id(mail)), 0)), prefs.readItems())
    }

    @Test
    fun aBlankNameIsRefusedAndNothingIsStored() {
        // A single space counts as blank.
        val e = assertThrows(IllegalArgumentException::class.java) { upsert.createFolder(" ", listOf(mail)) }
        assertEquals("Blank names are not allowed for folders", e.message)
        // The refusal comes before any write, so the store stays empty.
        assertEquals(emptyList<Folder>(), prefs.readItems())
    }
}
