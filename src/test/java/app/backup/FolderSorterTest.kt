/*
 * Checks that a folder of three apps, saved through UpsertFolder into the preferences, is
 * reordered by FolderSorter for each SortType, and that FolderSortType reads the resulting order
 * back. The apps are inserted into the catalogue's AppInfoManager first, so sorting and detection
 * can look up their labels. After each sort the assertions re-read the single stored folder with
 * readItems, so they check what sortFolder persisted.
 */
package app.backup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import app.sorting.SortType
import app.storage.readItems
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FolderSorterTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext<Application>())
    private val prefs = AppPreferences()
    private val upsert = UpsertFolder(catalogue.app, prefs)
    // "zebra" is shown as "Atlas": its custom label sorts it
    private val apps = listOf(AppInfo("com.maps", "maps", null, null, "Main", uid = 0),
        AppInfo("com.zebra", "zebra", null, "Atlas", "Main", uid = 0), AppInfo("com.notes", "Notes", null, null, "Main", uid = 0))
    /**
     * Builds the expected appInfoIds with activity "Main" and uid 0, the values every entry of
     * apps carries, so the argument order is the expected folder order.
     */
    private fun ids(vararg pkgs: String) = pkgs.map { AppInfo.computeKey(it, "Main", 0) }

    @Test
    fun aFolderIsSortedByEachSortTypeAndItsOrderIsDetected() = runBlocking {
        catalogue.appInfoManager.insertAll(apps)
        upsert.createFolder("Tools", apps)
        val sortType = FolderSortType(catalogue.appInfoManager)
        val sorter = FolderSorter(upsert, catalogue.appInfoManager)
        // The insertion order shows maps, Atlas, Notes, which is neither ascending nor descending
        // by displayed label, so no sort type is detected yet.
        assertNull(sortType.detectSortType(prefs.readItems().single()))

        sorter.sortFolder(prefs.readItems().single(), SortType.ASCENDING)
        // Ascending gives Atlas, maps, Notes, so letter case does not decide the order: a plain
        // string comparison would put the capital N before the lowercase m.
        assertEquals(ids("com.zebra", "com.maps", "com.notes"), prefs.readItems().single().appInfoIds)
        assertEquals(SortType.ASCENDING, sortType.detectSortType(prefs.readItems().single()))

        sorter.sortFolder(prefs.readItems().single(), SortType.DESCENDING)
        assertEquals(ids("com.notes", "com.maps", "com.zebra"), prefs.readItems().single().appInfoIds)
        assertEquals(SortType.DESCENDING, sortType.detectSortType(prefs.readItems().single()))
    }
}
