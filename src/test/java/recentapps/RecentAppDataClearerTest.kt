/*
 * Checks the reset the privacy screen performs: two stored apps are launched through
 * TrackAppLaunchForRecents, which records their keys in prefs.recentAppIds, then a new
 * RecentAppDataClearer is given an empty list, the cleared flag and a zero count. The clearer
 * takes no references, yet the assertions read catalogue.prefs, so both must write the same
 * preference store.
 */
package recentapps

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.models.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RecentAppDataClearerTest {
    private val catalogue = Catalogue(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun clearingEmptiesTheTrackedRecents() = runBlocking {
        val apps = listOf("com.mail", "com.maps").map { AppInfo(it, it, null, null, "Main", uid = 0) }
        catalogue.appInfoManager.insertAll(apps)
        val track = TrackAppLaunchForRecents(catalogue.prefs, catalogue.appInfoManager, catalogue.dispatchers)
        apps.forEach { track(AppInfo.computeKey(it.packageName, it.activityName, it.uid)) }
        // Two distinct apps give two entries, so the clearing below has something to remove.
        assertEquals(2, catalogue.prefs.recentAppIds.size)

        // as the privacy screen does on confirm
        RecentAppDataClearer().apply { setRecentAppList(emptyList()); setRecentAppsCleared(true); setRecentAppCount(0) }
        assertEquals(emptyList<Int>(), catalogue.prefs.recentAppIds)
        assertEquals(0, catalogue.prefs.recentAppsCount)
        assertTrue(catalogue.prefs.isRecentAppsCleared)
    }
}
