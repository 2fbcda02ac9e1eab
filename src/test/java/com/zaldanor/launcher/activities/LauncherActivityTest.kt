/*
 * Drives the launcher's home screen end to end under Robolectric, as a user would, against a fixed
 * set of installed packages. Each test starts LauncherActivity through the shared LauncherHost,
 * then acts on real views: clicks, long clicks, typed text and pager pages. It checks the text on
 * screen, the next started activity, toasts, banners or stored preferences. The host also places
 * apps on home, follows an activity the launcher starts, picks rows in a picker and returns the
 * picker's result to its caller. Most steps are followed by host.idle so that work posted to the
 * main looper has run before the next assertion.
 */
package com.zaldanor.launcher.activities

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderAddToActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsFolderNewActivity
import com.zaldanor.launcher.activities.settings.apps.SettingsHideActivity
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.common.chooseInLatestMenu
import host.StartLauncher.Companion.visibleText
import com.zaldanor.launcher.views.common.latestMenu
import com.zaldanor.launcher.views.common.typeName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home screen's jobs, with LauncherActivity started from the HOME intent and injected by Hilt, over installed apps. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class LauncherActivityTest {
    /**
     * The rule is empty because the host starts the activity, not the rule. The rule is only
     * queried for the Compose nodes of the guided tour.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One host per test instance, built over the same application context that the shadows and
     * Prefs read.
     */
    private val host = LauncherHost(app)

    @Test
    fun theStoredHomeAppsShowInOrderAndATapLaunchesOne() {
        // Three packages are installed but only two are placed on home, first Maps and then Mail.
        // The filter drops com.notes and any other text, so only the home order is compared.
        val launcher = host.start("com.mail", "com.maps", "com.notes")
        host.putOnHome(launcher, "com.maps" to "Maps", "com.mail" to "Mail")
        val shown = launcher.screenText()
        assertEquals(listOf("Maps", "Mail"), shown.filter { it == "Maps" || it == "Mail" })

        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        // Adapter position 0 is Maps, because it was placed first. Its launch must therefore start
        // the com.maps component.
        home.appList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle(300)
        assertEquals(host.catalogue.component("com.maps"), shadowOf(app).nextStartedActivity.component)

        Prefs(app).androidLastVersion = "old" // the system was updated since the last start
        // A second start with no packages reuses what the first stored. The check is that the
        // loader is hidden and the same home order comes back.
        val updated = host.start()
        assertEquals(View.GONE, updated.findViewById<View>(R.id.loaderModal).visibility) // the apps were reloaded behind it
        assertEquals(listOf("Maps", "Mail"), updated.screenText().filter { it == "Maps" || it == "Mail" })
    }

    @Test
    fun theAppsPageListsTheAppsAToZAndSearchNarrowsThem() {
        // The packages are given out of order on purpose, so the next check proves the sorting
        // rather than the install order.
        val launcher = host.start("com.zeta", "com.alpha", "com.mail") // labelled by their package names
        // Page index 2 holds the AppListView, which the find calls below rely on.
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        val labels = setOf("com.zeta", "com.alpha", "com.mail")
        // The apps come back A to Z: alpha, mail, zeta.
        assertEquals(listOf("com.alpha", "com.mail", "com.zeta"), launcher.screenText().filter { it in labels })

        val page = launcher.window.decorView.find(AppListView::class.java)!!
        page.searchButtonBg.performClick()
        // Of the three labels, only com.mail contains "ma". Exactly one row is expected after the
        // wait.
        page.findViewById<EditText>(R.id.searchField).setText("ma")
        host.idle(300)
        assertEquals(listOf("com.mail"), launcher.screenText().filter { it in labels })
    }

    @Test
    fun theAppsPageSearchButtonOpensTheSearchDialogWhichNarrowsAndLaunches() {
        val launcher = host.start("com.zeta", "com.alpha", "com.mail")
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        launcher.findViewById<View>(R.id.searchButton).performClick()
        host.idle()
        val search = ShadowDialog.getLatestDialog().window!!.decorView
        val field = search.find(EditText::class.java)!!
        field.setText("qq")
        host.idle(300)
        // "qq" matches nothing, so the dialog shows only its empty message followed by the field's
        // own text.
        assertEquals(listOf("No apps found", "qq"), visibleText(search))
        field.setText("ma")
        host.idle(300)
        // With "ma" the dialog lists the one matching app, then the field text.
        assertEquals(listOf("com.mail", "ma"), visibleText(search))

        // Child 0 is the only row left after narrowing, so the click launches com.mail.
        search.find(RecyclerView::class.java)!!.getChildAt(0).performClick()
        host.idle(300)
        assertEquals(host.catalogue.component("com.mail"), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun addAppsPutsThePickedAppsOnHomeInTheOrderPicked() {
        val launcher = host.start("com.mail", "com.maps", "com.notes", "com.clock")
        launcher.findViewById<View>(R.id.empty_content).performClick() // the empty home's "Add apps"
        val left = Robolectric.buildActivity(LauncherAppsEditionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A first round opens the picker and leaves it with back before anything is picked. The
        // real pick then happens in a second picker.
        left.onBackPressedDispatcher.onBackPressed()
        assertTrue(left.isFinishing) // back leaves the picker while its search is closed
        launcher.findViewById<View>(R.id.empty_content).performClick()
        val picker = Robolectric.buildActivity(LauncherAppsEditionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        host.idle()
        // The picked order (notes, mail, maps) differs from the install order. com.clock is never
        // picked, so home must show exactly these three, in this order.
        host.pick(picker, "com.notes", "com.mail", "com.maps")
        val apps = setOf("com.mail", "com.maps", "com.notes", "com.clock")
        assertEquals(listOf("com.notes", "com.mail", "com.maps"), launcher.screenText().filter { it in apps })
    }

    /**
     * Long-clicks the row labelled [row] in [list] and waits for the menu to appear before
     * choosing [entry] in it. It returns the long-click result.
     */
    private fun menu(list: RecyclerView, row: String, entry: String) = list.row(row).performLongClick().also { host.idle(300); chooseInLatestMenu(entry) }

    /** Makes folder [name] from [row]'s New folder entry on [home] and picks [apps] into it, as a user does. */
    private fun newFolder(launcher: LauncherActivity, home: RecyclerView, row: String, name: String, vararg apps: String) {
        menu(home, row, "New folder")
        // follow yields a pair; its second element is the activity the caller started, and it is
        // used for every step after this.
        val newFolder = host.follow(launcher, SettingsFolderNewActivity::class.java)
        newFolder.second.findViewById<View>(R.id.pushDownDone).performClick() // the first-time hint
        newFolder.second.findViewById<EditText>(R.id.setup_input).setText(name)
        // Clicking the title with a name typed is what starts the add-to picker, followed on the
        // next line.
        newFolder.second.findViewById<View>(R.id.setup_title).performClick()
        val addTo = host.follow(newFolder.second, SettingsFolderAddToActivity::class.java)
        host.pick(addTo.second, *apps)
        // Results go back innermost first: the picker answers the new-folder screen, and only then
        // does that screen answer the launcher.
        host.returnResult(newFolder.second, addTo)
        host.returnResult(launcher, newFolder)
    }

    @Test
    fun aFolderMadeFromAHomeAppOpensTakesAnotherAppIsRenamedAndDeleted() {
        Prefs(app).hasProPack1 = 1 // folders are Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.maps", "com.notes")
        host.putOnHome(launcher, "com.maps" to "Maps", "com.mail" to "Mail")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!.appList

        newFolder(launcher, home, "Maps", "Work", "com.notes")
        home.row("Work").performClick()
        host.idle()
        // With the folder open, Work is followed by its two apps, Maps (the row it was made from)
        // and com.notes. The home rows Maps and Mail come after, so Maps appears twice.
        assertEquals(listOf("Work", "Maps", "com.notes", "Maps", "Mail"), launcher.screenText().take(5))

        // The second tap closes Work before the long click.
        home.row("Work").performClick()
        menu(home, "Work", "Add to folder")
        val more = host.follow(launcher, SettingsFolderAddToActivity::class.java)
        // Mail is picked by the label it was given on home.
        host.pick(more.second, "Mail")
        host.returnResult(launcher, more)
        menu(home, "Work", "Rename folder")
        typeName("Projects")
        host.idle()
        home.row("Projects").performClick()
        host.idle()
        // After the rename, the folder still holds com.notes and Maps, with Mail added at the end.
        assertEquals(listOf("Projects", "com.notes", "Maps", "Mail"), launcher.screenText().take(4))

        home.row("Projects").performClick()
        menu(home, "Projects", "Edit apps") // a folder on home is taken off it before it can be deleted
        val edit = Robolectric.buildActivity(LauncherAppsEditionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        host.idle()
        // Picking Projects in the home editor unticks it, taking it off home.
        host.pick(edit, "Projects")
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        menu(launcher.window.decorView.find(AppListView::class.java)!!.appList, "Projects", "Delete folder")
        host.idle()
        assertEquals("Projects deleted", ShadowToast.getTextOfLatestToast())
        // The first two texts are skipped. The apps page then shows the three apps with no folder
        // row, in case-insensitive A to Z order.
        assertEquals(listOf("com.notes", "Mail", "Maps"), launcher.screenText().drop(2))
    }

    @Test
    fun aFolderAloneOnHomeOpensAndClosesAgain() {
        Prefs(app).hasProPack1 = 1 // folders are Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.notes")
        host.putOnHome(launcher, "com.mail" to "Mail")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!.appList
        newFolder(launcher, home, "Mail", "Work", "com.notes")
        // Taking Mail off home leaves the folder Work as home's only row.
        menu(home, "Mail", "Edit apps")
        host.pick(Robolectric.buildActivity(LauncherAppsEditionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get(), "Mail")
        home.row("Work").performClick()
        host.idle()
        // The first tap opens Work, showing its contents Mail and com.notes beneath it.
        assertEquals(listOf("Work", "Mail", "com.notes"), launcher.screenText().filter { it in setOf("Work", "Mail", "com.notes") })
        home.row("Work").performClick()
        host.idle()
        // The second tap closes it, leaving only the folder row.
        assertEquals(listOf("Work"), launcher.screenText().filter { it in setOf("Work", "Mail", "com.notes") })
    }

    @Test
    fun hidingAHomeAppTakesItOffHomeAndTheAppsPageUntilHiddenAppsUnhidesIt() {
        Prefs(app).hasProPack1 = 1 // hiding is Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.maps")
        host.putOnHome(launcher, "com.maps" to "Maps", "com.mail" to "Mail")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!.appList
        val pager = launcher.window.decorView.find(ViewPager2::class.java)!!
        home.row("Maps").performLongClick()
        host.idle(300)
        chooseInLatestMenu("Hide")
        val hide = host.follow(launcher, SettingsHideActivity::class.java)
        // The hide screen opens with the long-pressed app already ticked.
        assertTrue(hide.second.findViewById<RecyclerView>(R.id.recyclerView).row("Maps").findViewById<CheckBox>(R.id.item_check_box).isChecked)
        // No names are given, so the ticks stay as they opened and Maps is hidden.
        host.pick(hide.second)
        host.returnResult(launcher, hide)
        assertFalse("Maps" in launcher.screenText())
        pager.currentItem = 2
        host.idle()
        // A hidden app is absent from both home and the apps page.
        assertFalse("Maps" in launcher.screenText())

        // Page index 1 is home, where the long press below is made.
        pager.currentItem = 1
        host.idle()
        home.row("Mail").performLongClick()
        host.idle(300)
        chooseInLatestMenu("Hidden apps")
        val hidden = host.follow(launcher, SettingsHideActivity::class.java)
        host.pick(hidden.second, "Maps") // unticked: no longer hidden
        host.returnResult(launcher, hidden)
        pager.currentItem = 2
        host.idle()
        assertTrue("Maps" in launcher.screenText())
    }

    @Test
    fun anAppAddedToHomeFromTheAppsPageOffersRemovingItInstead() {
        Prefs(app).hasProPack1 = 1 // adding to home is Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.maps")
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        val page = launcher.window.decorView.find(AppListView::class.java)!!.appList
        // Long-clicks com.mail on the apps page and returns the texts of the menu that opens.
        fun menu() = page.row("com.mail").performLongClick().let { host.idle(300); latestMenu().map { it.text.toString() } }
        // The entry is first checked to be offered, then chosen.
        chooseInLatestMenu("Add to home screen".also { assertTrue(it in menu()) })
        host.idle()
        val offered = menu()
        assertTrue("Remove from home screen" in offered && "Add to home screen" !in offered)
        chooseInLatestMenu("Remove from home screen")
        host.idle()
        // After removal, the menu offers adding again.
        assertTrue("Add to home screen" in menu())
    }

    @Test
    fun renamingAHomeAppShowsTheNewLabelOnHomeAndOnTheAppsPage() {
        Prefs(app).hasProPack1 = 1 // renaming is Pro-only; what a purchase sync stores for a Pro user
        val launcher = host.start("com.mail", "com.maps")
        host.putOnHome(launcher, "com.maps" to "Maps")
        host.renameOnHome(launcher, "Maps", "Atlas")
        assertTrue("Atlas" in launcher.screenText())
        launcher.window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        val page = launcher.screenText()
        // The apps page shows the new label and no longer the old one.
        assertTrue("Atlas" in page && "Maps" !in page)
    }

    @Test
    fun theDefaultHomeBannerShowsWhileAnotherLauncherIsDefaultAndGoesOnceThisOneIs() {
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // Another home activity is registered, so the HOME intent does not resolve to this
        // launcher at first.
        val other = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.other.home"; name = "Home" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(homeIntent, other)
        val launcher = host.start("com.mail")
        // returnHome brings the launcher back to the front, and the banner is checked after that.
        host.returnHome(launcher)
        val banner = launcher.findViewById<View>(R.id.bannerGroup)
        assertEquals(View.VISIBLE, banner.visibility)
        launcher.findViewById<View>(R.id.bannerTextLeft).performClick()
        // The banner's left text opens the system's home settings.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity.action)

        shadowOf(app.packageManager).removeResolveInfosForIntent(homeIntent, "com.other.home")
        // Once the other home activity is removed, this app is what the HOME intent resolves to.
        // The banner must then hide on the next return.
        assertEquals(app.packageName, app.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.packageName)
        host.returnHome(launcher)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun theFirstRunWelcomeLeadsToTheHomeScreen() {
        // With firstRun set, the welcome screen shows instead of home.
        val launcher = host.start("com.mail", firstRun = true)
        assertTrue("Welcome" in launcher.screenText())

        launcher.findViewById<View>(R.id.getStartedBtn).performClick()
        host.idle()
        assertFalse("Welcome" in launcher.screenText())
        assertEquals(View.VISIBLE, launcher.window.decorView.find(LauncherListView::class.java)!!.visibility)
        // Getting past the welcome sets the stored first onboarding flag.
        assertTrue(Prefs(app).introOnboardingStepOne)
    }

    @Test
    fun underTheGuideOverlayTreatmentTheTourFollowsTheWelcomeStepByStepUntilSkipped() {
        // Both remote config keys are served before start, so the launcher reads the guide-overlay
        // treatment and the tour flag from its first launch.
        FirebaseRemoteConfig.getInstance().apply { serve("onboarding_treatment", "FLOW_B"); serve("onboarding_guided_tour_enabled", "true") }
        val launcher = host.start("com.mail", firstRun = true)
        launcher.findViewById<View>(R.id.getStartedBtn).performClick()
        host.idle()
        compose.onNodeWithText("Swipe right to see your notifications").assertIsDisplayed()

        // "Try now" moves the tour from the notifications step to the next step.
        compose.onNodeWithText("Try now").performClick()
        host.idle()
        compose.onNodeWithText("Swipe left to go back home").assertIsDisplayed()
        compose.onNodeWithText("Skip tour").performClick()
        host.idle()
        // Skipping ends the tour, so its skip button is gone entirely.
        compose.onNodeWithText("Skip tour").assertDoesNotExist()
    }
}
