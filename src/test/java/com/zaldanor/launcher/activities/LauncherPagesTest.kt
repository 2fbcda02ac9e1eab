/*
 * Drives the running LauncherActivity under Robolectric through LauncherHost: each test installs
 * packages, starts the launcher from the HOME intent, acts on its views or calls system callbacks
 * by hand, idles the main looper, then reads back what is on screen or what a shadow recorded.
 * Notifications come in through a lazily built listener service, gestures are synthesized as
 * MotionEvent sequences by tap and swipe, and the apps page is reached by setting the ViewPager2
 * to item 2. Settings screens are built as separate activities, and the launcher shows their
 * effect only after host.idle or host.returnHome, so most assertions depend on idling first.
 */
package com.zaldanor.launcher.activities

import android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.DialogInterface
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.content.pm.IPinItemRequest
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Bundle
import android.os.BatteryManager
import android.os.Process
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import android.view.MotionEvent
import android.util.Xml
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.customitems.IconPackTest
import app.remote.WallpaperShadow
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.garberia.launcher.interactors.utils.LaunchingLauncherApps
import com.garberia.launcher.settings.SettingsActivity
import com.garberia.launcher.settings.gestures.SettingsGesturesActivity
import com.garberia.launcher.values.SHOW_SETTINGS
import com.zaldanor.launcher.R
import com.zaldanor.launcher.activities.settings.styles.SettingsIconPacksActivity
import com.zaldanor.launcher.activities.settings.styles.SettingsStylesCustomizer
import com.zaldanor.launcher.activities.settings.styles.SettingsThemesList
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.services.BeforeAccessibilityService
import com.zaldanor.launcher.services.BeforeNotificationListenerService
import com.zaldanor.launcher.shortcuts.InstallShortcutActivity
import com.zaldanor.launcher.shortcuts.InstallShortcutJobService
import com.zaldanor.launcher.views.AppListView
import com.zaldanor.launcher.views.LauncherListView
import com.zaldanor.launcher.views.NotificationsView
import java.io.File
import java.lang.reflect.Proxy
import com.zaldanor.launcher.views.common.chooseInLatestMenu
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import android.widget.SeekBar
import com.zaldanor.launcher.activities.settings.homescreen.SettingsHomeAppNumberFontSizeActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.ShadowPopupMenu

/** The launcher's pages through the running LauncherActivity: notifications, the home widgets, a gesture, the apps page's recents, installs and shortcuts. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [LaunchingLauncherApps::class])
class LauncherPagesTest {
    /**
     * The empty rule launches no activity itself, so onNodeWithText in chooseGestures finds the
     * Compose nodes of the gestures screen that the test builds with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every test shares one host, so the packages it installs into host.catalogue and the
     * activities it starts live in this test's application.
     */
    private val host = LauncherHost(app)

    /**
     * Built only when first touched, and connected by calling onListenerConnected directly because
     * nothing binds it; the update test touches it with also { service } just to create it before
     * the first launcher finishes.
     */
    private val service by lazy { Robolectric.buildService(BeforeNotificationListenerService::class.java).create().get().apply { onListenerConnected() } }

    /**
     * Posts from package com.chat on channel "chat"; the id is used both as the notification id
     * and as the post time, so ids 1, 2 and 3 also order the posts.
     */
    private fun post(id: Int, title: String) {
        val notification = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title).setContentText("At noon").build()
        service.onNotificationPosted(StatusBarNotification("com.chat", "com.chat", id, null, 0, 0, notification,
            Process.myUserHandle(), null, id.toLong()), null)
        // idle(3000) runs 60 steps, each advancing the looper 50 ms and sleeping 10 ms of real
        // time, so listed rows settle before a test reads them.
        host.idle(3000)
    }

    /**
     * Searches the whole decor view tree; the !! fails the test if no NotificationsView is
     * inflated.
     */
    private fun LauncherActivity.notificationRows() = window.decorView.find(NotificationsView::class.java)!!.notificationsList
    /**
     * Reads R.id.title from each attached child of the list, so only rows laid out at that moment
     * count, in list order.
     */
    private fun LauncherActivity.titles() = notificationRows().let { rows -> (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } }

    @Test
    fun aPostedNotificationIsListedAndASwipeDismissesIt() {
        val launcher = host.start("com.chat")
        post(1, "Lunch?")
        assertEquals(listOf("Lunch?"), launcher.titles())

        // A swipe right with the default start at y = 20 lands on the first row, the one
        // notification posted above.
        swipe(launcher.notificationRows(), right = true)
        host.idle(3000)
        assertEquals(emptyList<String>(), launcher.titles())
    }

    @Test
    fun aLongPressOnANotificationBlocksItsAppAndAnotherUnblocksIt() {
        val launcher = host.start("com.chat")
        post(1, "Lunch?")
        // Long-presses the first row and accepts the dialog with its positive button; the first
        // call blocks com.chat, the second, made while the same row is still first, unblocks it.
        val confirmOnLongPress = {
            launcher.notificationRows().getChildAt(0).performLongClick()
            host.idle(500)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.idle(1000)
        }
        confirmOnLongPress()
        post(2, "Dinner?")
        // Dinner? is missing because it was posted while the app was blocked, while Lunch?, posted
        // before, stays listed.
        assertEquals(listOf("Lunch?"), launcher.titles())

        confirmOnLongPress()
        post(3, "Tea?")
        // Sorted because only the set of titles is asserted, not their order.
        assertEquals(listOf("Lunch?", "Tea?"), launcher.titles().sorted())
    }

    @Test
    fun afterAnUpdateReturningHomeListsTheThankYouNoticeAndItsEndButtonDismissesIt() {
        // The first start stores com.chat and creates the listener service before that launcher
        // finishes.
        host.start("com.chat").also { service }.finish()
        Prefs(app).appLastVersion = 11800 // the apps stay stored: the next start is an update
        // No packages are installed again; the stored ones from the first start carry over.
        val launcher = host.start()
        // Pausing, stopping and resuming the launcher is what lets the notice appear after the
        // idle below.
        host.returnHome(launcher)
        host.idle(3000)
        val thanks = { launcher.titles().filter { it == "Say thanks" } }
        assertEquals(listOf("Say thanks"), thanks())

        // Takes the notice to be the first row and presses its end action button.
        launcher.notificationRows().getChildAt(0).findViewById<View>(R.id.endActionButton).performClick()
        host.idle(3000)
        // Returning home once more shows the dismissal lasts past a resume, not just until the
        // next redraw.
        host.returnHome(launcher)
        host.idle(3000)
        assertEquals(emptyList<String>(), thanks())
    }

    @Test
    fun anAppTickedInPrioritizedAppsFromTheFilterMenuGoesToTheSystemUnlisted() {
        val launcher = host.start("com.chat")
        launcher.findViewById<View>(R.id.notificationsFilterMode).performClick()
        // Invokes the fourth menu item (index 3) through the shadow's click listener instead of
        // tapping a view in the popup.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(3)) }
        // Builds the screen the menu item started, from the intent Robolectric recorded on the
        // application.
        val prioritized = Robolectric.buildActivity(NotificationsPrioritizedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        host.idle()
        // Ticks com.chat and presses Done, so a notification from that package is expected to stay
        // off the launcher's list.
        host.pick(prioritized, "com.chat")
        post(1, "Lunch?")
        assertEquals(emptyList<String>(), launcher.titles())
    }

    @Test
    fun theHomeWidgetsShowTheClockAndTheBatteryLevel() {
        // Sent sticky before the launcher starts so a receiver registered later still gets it;
        // level 42 on a scale of 100 is the 42% asserted below.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val launcher = host.start("com.chat")
        // Set after start, so the idle that follows must give the launcher time to notice the
        // changed preferences.
        Prefs(app).apply { timeWidgetEnabled = true; batteryWidgetEnabled = true }
        host.idle(3000)
        val time = launcher.findViewById<TextView>(R.id.time)
        val battery = launcher.findViewById<TextView>(R.id.batteryLevelText)
        assertTrue(time.isShown && battery.isShown)
        // Accepts one or two hour digits and two minute digits anywhere in the text, so both 9:05
        // and 21:05 pass.
        assertTrue(time.text.matches(Regex(".*\\d{1,2}:\\d{2}.*")))
        assertEquals("42%", battery.text.toString())
        assertEquals(View.GONE, launcher.findViewById<View>(R.id.unlocksSummaryIcon).visibility) // the unlocks widget is off
    }

    @Test
    fun aSwipeDownOnTheHomeListOpensTheSettingsHubWhenChosen() {
        val launcher = host.start("com.chat")
        // Chosen after start; the swipe on the list must still pick up the new behaviour.
        Prefs(app).swipeDownGestureBehavior = SHOW_SETTINGS
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        // A downward swipe from (width / 4, 20), dragged 480 px over eight moves.
        swipe(home.appList, right = false)
        host.idle(300)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun aThemeCustomizedFromTheThemesListRecoloursHomeAndSetsThePickedPhoto() {
        val launcher = host.start("com.chat")
        host.putOnHome(launcher, "com.chat" to "Chat")
        val themes = Robolectric.buildActivity(SettingsThemesList::class.java).setup().get()
        // The card at adapter position 2 is used both to open the customizer and, in a fresh list,
        // to read the saved colours back.
        fun card(list: Activity) = list.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(2) as SettingsThemesList.ThemeViewHolder
        card(themes).itemView.performClick()
        // The card starts the customizer for a result; its intent is kept to hand the result back
        // to the themes list later.
        val open = shadowOf(themes).nextStartedActivityForResult
        val customizer = Robolectric.buildActivity(SettingsStylesCustomizer::class.java, open.intent).setup().get()
        host.idle()
        // Clears the field before typing so the new hex value replaces rather than appends to the
        // old text.
        fun type(id: Int, hex: String) = customizer.findViewById<EditText>(id).apply { setText(""); setText(hex) }
        customizer.findViewById<View>(R.id.hitbox3).performClick()
        // hitbox3 starts a picker for a result; instead of running it, the test returns a file URI
        // to a 30 by 20 PNG filled with 0xFFAA2200.
        val pick = shadowOf(customizer).nextStartedActivityForResult
        val photo = File(app.cacheDir, "photo.png").apply { outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFAA2200.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(customizer).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.idle(3000) // the photo clears the colour's opacity; an opaque colour is typed over it
        // Five hex digits after the sign, so the field is expected to carry an error.
        assertNotNull(type(R.id.input_hex_value, "#33669").error) // malformed: refused
        type(R.id.input_hex_value, "#336699")
        // The second tab has its own hex input, whose colour later shows as the home labels' text
        // colour.
        customizer.findViewById<TabLayout>(R.id.stylesEditorTabs).getTabAt(1)!!.view.performClick()
        type(R.id.input_hex_value_tab, "#FFCC00")
        host.idle(3000)
        customizer.findViewById<View>(R.id.confirm).performClick()
        host.idle(3000)
        // Hands the customizer's result to the themes list, which is expected to answer with the
        // theme name.
        shadowOf(themes).receiveResult(open.intent, shadowOf(customizer).resultCode, shadowOf(customizer).resultIntent)
        assertEquals("Theme 1", shadowOf(themes).resultIntent.getStringExtra("name"))

        host.returnHome(launcher)
        // After returning home, the typed #336699 shows as the opaque colour behind home.
        assertEquals(0xFF336699.toInt(), (launcher.findViewById<View>(R.id.wallpaperColor).background as ColorDrawable).color)
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        // The first home row's first TextView takes the colour typed on the second tab, #FFCC00.
        assertEquals(0xFFFFCC00.toInt(), home.appList.findViewHolderForAdapterPosition(0)!!.itemView.find(TextView::class.java)!!.currentTextColor)
        // The wallpaper the shadow recorded has the photo's fill colour at its corner.
        assertEquals(0xFFAA2200.toInt(), WallpaperShadow.wallpaper!!.getPixel(0, 0))
        val listed = Robolectric.buildActivity(SettingsThemesList::class.java).setup().get()
        // A freshly built list shows the saved colour on the same card, proving the theme was
        // stored, not just applied.
        assertEquals(0xFF336699.toInt(), (card(listed).getBinding().separatorOne.background as ColorDrawable).color)
    }

    @Test
    fun twoAppsLaunchedFromTheAppsPageShowInItsRecentsAndOneCanBeRemoved() {
        val launcher = host.start("com.mail", "com.maps", "com.notes")
        val page = launcher.appsPage()
        // Each launch is a row click with real sleep so the delayed write happens before the next
        // launch.
        listOf("com.mail", "com.maps").forEach { page.row(it).performClick(); Thread.sleep(1500); host.idle(500) } // recents are written a second after a launch
        // The recents are the texts between Settings and All apps; the most recent launch is
        // listed first, so maps comes before mail.
        val shown = { launcher.screenText().let { it.subList(it.indexOf("Settings") + 1, it.indexOf("All apps")) } }
        assertEquals(listOf("com.maps", "com.mail"), shown())

        page.row("com.maps").performLongClick()
        chooseInLatestMenu("Remove from recents")
        host.idle(500)
        assertEquals(listOf("com.mail"), shown())
    }

    @Test
    fun anAppInstalledWhileRunningShowsOnTheAppsPageAndARemovedOneLeavesIt() {
        // Opens the apps page before anything changes so later updates reach an already shown
        // list.
        val launcher = host.start("com.mail").also { it.appsPage() }
        val launcherApps = shadowOf(host.catalogue.launcherApps)
        // Idles two seconds before reading, then keeps only texts starting with com., the package
        // names shown as labels.
        val listed = { host.idle(2000); launcher.screenText().filter { it.startsWith("com.") } }
        host.catalogue.install("com.maps")
        // Installing into the catalogue alone is not asserted on; the launcher is told through the
        // LauncherApps shadow's callback.
        launcherApps.notifyPackageAdded("com.maps")
        assertEquals(listOf("com.mail", "com.maps"), listed())

        // Removed from the package manager first, then announced, mirroring the install above in
        // reverse.
        shadowOf(app.packageManager).removePackage("com.mail")
        launcherApps.notifyPackageRemoved("com.mail")
        assertEquals(listOf("com.maps"), listed())
    }

    @Test
    fun aPinnedShortcutIsListedOnTheAppsPageAndATapOpensIt() {
        val page = host.start("com.mail").appsPage()
        // The shortcut is created in com.mail's package context, so it belongs to that app, with
        // id compose-1.
        val shortcut = ShortcutInfo.Builder(app.createPackageContext("com.mail", 0), "compose-1").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()
        // A stub request that is always valid and accepts any options, carrying the shortcut and
        // no widget or extras.
        val request = LauncherApps.PinItemRequest(object : IPinItemRequest.Stub() {
            override fun isValid() = true
            override fun accept(options: Bundle?) = true
            override fun getShortcutInfo() = shortcut
            override fun getAppWidgetProviderInfo() = null
            override fun getExtras() = null
        }, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT)
        val pin = Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)
        Robolectric.buildActivity(InstallShortcutActivity::class.java, pin).setup()
        // the system runs the job the activity queued
        val job = Robolectric.buildService(InstallShortcutJobService::class.java).create().get()
        // onHandleWork is not public, so it is invoked by reflection, and on its own thread while
        // the loop below keeps idling the main looper.
        val work = thread { InstallShortcutJobService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(job, pin) }
        while (work.isAlive) host.idle(50)
        host.idle(2000)
        page.row("Compose").performClick()
        host.idle(300)
        val opened = shadowOf(app).nextStartedActivity
        // The opened intent names the shortcut's app and id, so the tap went through the pinned
        // shortcut rather than the app itself.
        assertEquals(listOf("com.mail", "compose-1"), listOf(opened.`package`, opened.identifier))
    }

    @Test
    fun anIconPackAppliedOnItsScreenDrawsTheAppsPageIconsUntilNoIconPackIsChosen() {
        // the installed pack's resources, its appfilter also under res/xml
        ShadowPackageManager.resources["com.pack"] = object : IconPackTest.PackResources(app.resources) {
            // Answers 1 for appfilter, so the launcher's lookup finds the filter; other names fall
            // through to the pack's resources.
            override fun getIdentifier(name: String, defType: String, defPackage: String?) = if (name == "appfilter") 1 else super.getIdentifier(name, defType, defPackage)
            // Parses the raw resource into a plain pull parser, then wraps it in a Proxy
            // implementing XmlResourceParser that forwards every call; orEmpty covers calls with
            // no arguments, where a proxy receives null.
            override fun getXml(id: Int): XmlResourceParser = Xml.newPullParser().apply { setInput(openRawResource(id), null) }
                .let { p -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, m, a -> m.invoke(p, *a.orEmpty()) } as XmlResourceParser }
        }
        val launcher = host.start("com.mail", "com.pack")
        // Builds a new icon pack screen each time and waits until the pack is listed, since the
        // list fills off the main thread.
        fun choose(pack: String, style: String = "Original icons") = with(Robolectric.buildActivity(SettingsIconPacksActivity::class.java).setup().get()) {
            host.idleUntil { findViewById<RadioGroup>(R.id.iconPackGroup).children.any { (it as TextView).text == pack } }
            host.idle()
            // The style is chosen before the pack, then Done saves both.
            findViewById<RadioGroup>(R.id.iconPackStyles).children.first { (it as TextView).text == style }.performClick()
            findViewById<RadioGroup>(R.id.iconPackGroup).children.first { (it as TextView).text == pack }.performClick()
            findViewById<View>(R.id.done).performClick()
            host.idle(3000)
        }
        // Samples pixel (1, 1) of com.mail's icon on the apps page; Color.RED there is the pack's
        // drawable.
        val iconColour = { (launcher.appsPage().row("com.mail").findViewById<ImageView>(R.id.appInfoIcon).drawable as BitmapDrawable).bitmap.getPixel(1, 1) }
        choose("com.pack")
        // idleUntil gives up after about ten seconds, so the assertion below reports a pack that
        // never applied.
        host.idleUntil { iconColour() == Color.RED }
        assertEquals(Color.RED, iconColour()) // the pack's drawable for com.mail
        choose("No icon pack")
        host.idleUntil { iconColour() != Color.RED }
        assertNotEquals(Color.RED, iconColour())
        // a pack named in a new intent to the running screen is applied
        Robolectric.buildActivity(SettingsIconPacksActivity::class.java).setup().newIntent(Intent().putExtra("packageName", "com.pack"))
        host.idleUntil { iconColour() == Color.RED }
        assertEquals(Color.RED, iconColour())
        // No pack with grey icons: the icon is expected to keep its own drawable but gain a colour
        // filter.
        choose("No icon pack", "Grey icons")
        val filter = { launcher.appsPage().row("com.mail").findViewById<ImageView>(R.id.appInfoIcon).colorFilter }
        host.idleUntil { filter() != null }
        assertNotNull(filter())
    }

    @Test
    fun theAppListTextSizeSavedOnItsScreenSizesTheAppsPageLabelsOnReturn() {
        val launcher = host.start("com.mail")
        val label = { launcher.appsPage().row("com.mail").findViewById<TextView>(R.id.appInfoTitle).textSize }
        // The label's pixel size before saving, compared against the size after returning home.
        val before = label()
        val screen = Robolectric.buildActivity(SettingsHomeAppNumberFontSizeActivity::class.java, SettingsHomeAppNumberFontSizeActivity.createIntent(app, true)).setup().get()
        host.idle()
        // Moves the slider to 24 before Save; the test expects this to give larger labels than the
        // size read before.
        screen.findViewById<SeekBar>(R.id.sliderSize).progress = 24
        screen.findViewById<View>(R.id.confirm).performClick() // Save
        // The launcher shows the saved size only after it is brought back to the front.
        host.returnHome(launcher)
        assertTrue(label() > before)
    }

    private fun LauncherActivity.appsPage(): AppListView {
        // Page 2 of the pager is the apps page; the idle lets it attach before its AppListView is
        // searched for.
        window.decorView.find(ViewPager2::class.java)!!.currentItem = 2
        host.idle()
        return window.decorView.find(AppListView::class.java)!!
    }

    private fun AppListView.row(label: String) = appList.row(label)

    @Test
    fun aDoubleTapAndAFlingOnTheHomePageOutsideItsListRunTheChosenBehaviours() {
        val service = Robolectric.buildService(BeforeAccessibilityService::class.java).create().get()
        // onServiceConnected is not public, so it is invoked by reflection to register the service
        // the lock action needs.
        service.javaClass.getDeclaredMethod("onServiceConnected").run { isAccessible = true; invoke(service) } // as the system connects it
        val launcher = host.start("com.chat")
        chooseGestures("Double tap" to "Open settings", "Swipe down" to "Lock screen")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        // Two taps at the right edge, mid-height, clear of the list, 100 ms of looper time apart.
        tap(home, 2)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // A downward swipe from near the right edge at mid-height, also away from the list.
        swipe(home, right = false, x = home.width - 5f, y = home.height / 2f)
        // The shadow records global actions, and lock screen is the only one expected.
        assertEquals(listOf(GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun aTripleTapRunsItsBehaviourForAProUserOnly() {
        Prefs(app).hasProPack1 = 1 // what a purchase sync stores for a Pro user
        val launcher = host.start("com.chat")
        chooseGestures("Triple tap" to "Open settings")
        val home = launcher.window.decorView.find(LauncherListView::class.java)!!
        // Three taps with the Pro flag at 1 start settings.
        tap(home, 3)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        Prefs(app).hasProPack1 = 0
        tap(home, 3)
        // nextStartedActivity removed the earlier intent, so null here means the second triple
        // tap, made with the flag at 0, started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Picks each gesture's behaviour on the gestures screen. */
    private fun chooseGestures(vararg choices: Pair<String, String>) {
        // Builds the screen without keeping it; the compose rule finds its nodes.
        Robolectric.buildActivity(SettingsGesturesActivity::class.java).setup()
        choices.forEach { (gesture, behaviour) ->
            compose.onNodeWithText(gesture).performScrollTo().performClick()
            compose.onNodeWithText(behaviour).performClick()
        }
        // Waits for the picks to settle before the test goes on to use the gestures.
        compose.waitForIdle()
    }

    /** [times] quick taps on the right of [view], clear of its list. */
    private fun tap(view: View, times: Int) {
        // Each tap is a DOWN and an UP at the same time and place, (width - 5, height / 2), so no
        // movement is seen.
        repeat(times) {
            val now = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, view.width - 5f, view.height / 2f, 0))
            }
            // idle(100) is two 50 ms steps between taps, and the longer idle after the last one
            // lets the gesture's handling run.
            host.idle(100)
        }
        host.idle(500)
    }

    /** A finger dragged from ([x], [y]) on [list], right or down. */
    private fun swipe(list: View, right: Boolean, x: Float = list.width / 4f, y: Float = 20f) {
        // Event times start here and advance 10 ms per step, so the eight moves span 80 ms.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            // Each step moves the finger 60 px along one axis: step 8 ends 480 px right of x, or
            // 480 px below y when right is false.
            val d = step * 60f
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, action, if (right) x + d else x, if (right) y else y + d, 0))
            host.idle(50)
        }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..8).forEach { send(MotionEvent.ACTION_MOVE, it) }
        // The UP repeats step 8, lifting the finger where the last move ended.
        send(MotionEvent.ACTION_UP, 8)
    }
}
