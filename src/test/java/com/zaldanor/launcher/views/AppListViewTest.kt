/*
 * Builds AppListView from the real collaborators in Catalogue and checks the sorted list and the
 * search behavior. Apps go in through the catalogue's app info manager, the view loads them
 * without blocking, and the test pumps the main looper until the adapter has items. The assertions
 * expect labels in A–Z order regardless of case, hidden apps left out of both the list and search
 * but still counted in totalInstalled, and search to hide the main list and show a no-results
 * message when nothing matches.
 */
package com.zaldanor.launcher.views

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapters.AppListAdapter
import app.backup.FolderSortType
import app.billing2.ProductPurchaser
import app.launcher.DefaultAppLauncher
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import app.render.support.IconsHelper
import app.shortcuts.ShortcutRepository
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.GetFonts
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R
import com.zaldanor.launcher.util.IsOnlineImpl
import com.zaldanor.launcher.views.common.MenuDialog
import com.revenuecat.purchases.Purchases
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import util.AppLaunchIdleTimer

@RunWith(AndroidJUnit4::class)
class AppListViewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)
    /**
     * The activity gets an AppCompat theme and an empty FrameLayout as content; MenuDialog later
     * uses that content view as its parent.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        setContentView(FrameLayout(this))
    }

    /**
     * The whole chain is built inside with(catalogue), so prefs, analytics, dispatchers, icons,
     * userCache, launcherApps, bitmapper and appInfoManager all come from the one Catalogue.
     */
    private fun appsPage(): AppListView = with(catalogue) {
        Purchases.proxyURL = URL("http://localhost:1/") // the RevenueCat back end is not reachable here
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val api = PurchasesApi(ObserveNetworkConnectivity(connectivity, IsOnlineImpl(connectivity), dispatchers), prefs, analytics, dispatchers)
        val billing = ProductPurchaser(RevenueCatPurchaseValidator(api, prefs), PurchaseService.configure(app), analytics, dispatchers)
        // The launcher gets its own TrackAppLaunchForRecents over the same prefs and app info
        // manager.
        val launcher = DefaultAppLauncher(app, icons, userCache, launcherApps, app.packageManager,
            TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers), AppPreferences(), bitmapper, appInfoManager, dispatchers)
        val menu = MenuDialog(activity, activity.findViewById<ViewGroup>(android.R.id.content), appInfoManager,
            ShortcutRepository(launcherApps, launcher), IconsHelper(app), billing)
        AppListView(activity, AppPreferences(), menu, { _, _ -> }, appInfoManager, GetFonts({ File(app.filesDir, "font") }, prefs),
            FolderSortType(appInfoManager), AppListView.DisplaySettings(38, 1f), {}, AppLaunchIdleTimer(), {})
    }

    /**
     * Reads the labels currently held by the list's adapter, in display order.
     */
    private fun labels(list: RecyclerView) = (list.adapter as AppListAdapter).getApps().map { it.label }

    @Test
    fun listsVisibleAppsAToZAndSearchFiltersThem() {
        runBlocking {
            // Package names are the lowercased labels, and only "Secret" is hidden.
            catalogue.appInfoManager.insertAll(listOf("Zeta", "alpha", "Mail", "Secret").map {
                AppInfo("p.${it.lowercase()}", it, null, null, "Main", hidden = it == "Secret")
            })
        }
        val page = appsPage()
        activity.setContentView(page)
        // All 100 idle passes always run, with a 20 ms sleep only while the adapter is still
        // empty, so the wait is about 2 s at most.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.adapter.itemCount == 0) Thread.sleep(20)
        }
        // "alpha" comes before "Mail", so case is ignored; "Secret" is hidden yet counted, giving
        // 4 installed.
        assertEquals(listOf("alpha", "Mail", "Zeta"), labels(page.appList))
        assertEquals(4, page.totalInstalled)

        // Opening search shows the search field; typing "ma" matches only "Mail" and hides the
        // main list.
        page.searchButtonBg.performClick()
        val field = page.findViewById<EditText>(R.id.searchField)
        field.setText("ma")
        assertEquals(listOf("Mail"), labels(page.findViewById(R.id.searchListView)))
        assertEquals(View.GONE, page.appList.visibility)
        // "secret" finds nothing even though an app has that label, because hidden apps stay out
        // of search, so the no-results container shows.
        field.setText("secret")
        assertEquals(emptyList<String>(), labels(page.findViewById(R.id.searchListView)))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.noResultsContainer).visibility)
    }
}
