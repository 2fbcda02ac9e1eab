/*
 * Tests the folder entries of the long-press MenuDialog. Renaming must refuse a blank name or one
 * already in use and store a new one in place. Deleting must keep a folder that is on the home
 * screen and remove one that is not. The layout starts with Work and Games, menuFor opens the menu
 * for one of them with the Pro flag set, and the shared helpers at the end find and act on
 * whichever dialog Robolectric shows last. Results are read as toasts, dialog titles and the items
 * read back through the layout's AppPreferences.
 */
package com.zaldanor.launcher.views.common

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing2.ProductPurchaser
import app.launcher.DefaultAppLauncher
import app.prefs.AppPreferences
import app.purchase.PurchaseService
import app.render.support.IconsHelper
import app.settings.Folder
import app.shortcuts.ShortcutRepository
import app.storage.readItems
import app.storage.writeItems
import com.garberia.launcher.billing.purchase.RevenueCatPurchaseValidator
import com.garberia.launcher.billing.revenuecat.PurchasesApi
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.ObserveNetworkConnectivity
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.models.AppInfo
import com.revenuecat.purchases.Purchases
import com.zaldanor.launcher.util.IsOnlineImpl
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.core.app.ApplicationProvider
import android.app.Application

@RunWith(AndroidJUnit4::class)
class MenuDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)
    /**
     * Work holds item 1 with a null third value and Games holds item 2 with 0; the delete test
     * expects Games to count as on the home screen and Work not.
     */
    private val layout = AppPreferences().apply { writeItems(listOf(Folder("Work", listOf(1), null), Folder("Games", listOf(2), 0))) }
    /**
     * An AppCompat-themed activity whose empty content view parents the dialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        setContentView(FrameLayout(this))
    }

    private fun menuFor(folder: String): MenuDialog {
        Purchases.proxyURL = URL("http://localhost:1/") // the RevenueCat back end is not reachable here
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val api = PurchasesApi(ObserveNetworkConnectivity(connectivity, IsOnlineImpl(connectivity), catalogue.dispatchers), catalogue.prefs, catalogue.analytics, catalogue.dispatchers)
        catalogue.prefs.hasProPack1 = 1 // folder entries are Pro-only; what a purchase sync stores for a Pro user
        val pro = ProductPurchaser(RevenueCatPurchaseValidator(api, catalogue.prefs), PurchaseService.configure(app), catalogue.analytics, catalogue.dispatchers)
        val launcher = with(catalogue) {
            DefaultAppLauncher(app, icons, userCache, launcherApps, app.packageManager,
                TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers), AppPreferences(), bitmapper, appInfoManager, dispatchers)
        }
        val parent = activity.findViewById<ViewGroup>(android.R.id.content)
        // The dialog is parented on the activity's content view and gets the Pro purchaser built
        // above.
        return MenuDialog(activity, parent, catalogue.appInfoManager, ShortcutRepository(catalogue.launcherApps, launcher), IconsHelper(app), pro).also {
            // A folder entry uses the folder name as package and label, with activity name
            // "folder" and uid 0; the menu is shown at once so it becomes the latest dialog.
            val entry = AppInfo(folder, folder, null, folder, "folder", uid = 0)
            it.showMenu(entry, 0, false, "home", false, false, null, null, false, false, null)
        }
    }

    @Test
    fun renamingAFolderRefusesABlankOrUsedNameAndStoresANewOne() {
        var renamed: String? = null
        // onRenamed captures the accepted name, so renamed stays null while names are refused.
        menuFor("Work").onRenamed = { _, name -> renamed = name }
        chooseInLatestMenu("Rename folder")

        // A single space counts as blank, and "Games" is refused because another folder uses it;
        // the layout must be unchanged after both.
        typeName(" ")
        assertEquals("Enter a folder name", ShadowToast.getTextOfLatestToast())
        typeName("Games")
        assertEquals("A folder with this name already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Work", "Games"), layout.readItems().map { it.name })

        // "Projects" is accepted: Work is renamed in place, keeping its items, third value and
        // position before Games.
        typeName("Projects")
        assertEquals("Projects", renamed)
        assertEquals(listOf(Folder("Projects", listOf(1), null), Folder("Games", listOf(2), 0)), layout.readItems())
    }

    @Test
    fun deletingAFolderKeepsOneThatIsOnTheHomeScreen() {
        // Deleting Games is blocked by a dialog, and both folders remain.
        menuFor("Games")
        chooseInLatestMenu("Delete folder")
        assertEquals("Folder is on the home screen", shadowOf(ShadowDialog.getLatestDialog()).title)
        assertEquals(2, layout.readItems().size)

        // A fresh menu for Work; deleting it shows a toast and leaves only Games.
        menuFor("Work")
        chooseInLatestMenu("Delete folder")
        assertEquals("Work deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Games"), layout.readItems().map { it.name })
    }
}

/** The entries of the latest long-press menu. */
internal fun latestMenu(): List<TextView> {
    // Idling first lets the dialog finish showing before it is looked up.
    shadowOf(Looper.getMainLooper()).idle()
    val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.zaldanor.launcher.R.id.scroll_recycler)
    // RecyclerView adds child rows only during layout, so a measure and a 1000×4000 layout turn
    // every menu entry into a child.
    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById(com.zaldanor.launcher.R.id.divider_row_label) }
}

/** Taps the entry of the latest long-press menu that reads [label]. */
internal fun chooseInLatestMenu(label: String) {
    // first() throws if no entry reads label; the idle afterwards runs work the click posted, such
    // as opening the next dialog.
    latestMenu().first { it.text == label }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [name] into the latest rename dialog and presses Done on the keyboard. */
internal fun typeName(name: String) {
    val field = ShadowDialog.getLatestDialog().findViewById<TextView>(com.zaldanor.launcher.R.id.edit_text_back_listener)
    // The text is set and Done is sent through onEditorAction; no idle follows, so the tests read
    // toasts and layout right after the call returns.
    field.text = name
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
}
