/*
 * Runs the icon settings IconStylesViewModel over real readers, writers and an IconPackManager.
 * The installed apps come from the catalogue, and the icon pack's resources are served by
 * PackResources. The first test checks that an installed pack is found and that applying it writes
 * a custom icon file for each matched app and stores the pack name. It also checks that
 * awaitPackLoadTimeout undoes all of that and that the pack can be applied again afterwards. The
 * second test checks how the icon style and the icons-enabled switch map onto the single
 * iconPackStyle preference. awaitMain drives the main looper until each condition holds.
 */
package app.customitems

import com.zaldanor.launcher.prefs.Prefs
import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.customitems.AppFilterLocation.RawResourceLocation
import app.launcher.DefaultAppLauncher
import app.prefs.AppPreferences
import app.settings.IconStyle
import com.garberia.launcher.interactors.Catalogue
import com.garberia.launcher.interactors.TrackAppLaunchForRecents
import com.garberia.launcher.settings.icons.IconStylesViewModel
import com.garberia.launcher.settings.icons.IconStylesViewModel.UiEvent
import com.zaldanor.launcher.helpers.IconPackHelper
import java.io.File
import java.io.InputStream
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager

@RunWith(AndroidJUnit4::class)
class IconPackTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val catalogue = Catalogue(app)
    /**
     * The also block sets up Prefs on the default shared preferences while prefs is constructed,
     * before any view model reads it.
     */
    private val prefs = AppPreferences().also { Prefs.initialize(PreferenceManager.getDefaultSharedPreferences(app)) }

    /** The icon pack's own resources: res/raw/appfilter.xml giving com.mail the drawable mail_icon. */
    internal open class PackResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {
        /**
         * Only raw/appfilter (id 1) and drawable/mail_icon (id 2) resolve. Any other name gives 0,
         * which Resources.getIdentifier uses for not found.
         */
        override fun getIdentifier(name: String, defType: String, defPackage: String?) =
            mapOf("raw/appfilter" to 1, "drawable/mail_icon" to 2)["$defType/$name"] ?: 0

        /**
         * Every raw id returns the same filter XML. It maps two components, but only com.mail is
         * installed in these tests.
         */
        override fun openRawResource(id: Int): InputStream = """<resources>
              <item component="ComponentInfo{com.other/com.other.Main}" drawable="other_icon"/>
              <item component="ComponentInfo{com.mail/com.mail.Main}" drawable="mail_icon"/>
            </resources>""".byteInputStream()

        /**
         * Every drawable is a 48 by 48 solid red bitmap, so any matched icon has pixels to write
         * out as a file.
         */
        @Deprecated("") override fun getDrawable(id: Int): Drawable =
            BitmapDrawable(this, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
    }

    private fun viewModel(): IconStylesViewModel = with(catalogue) {
        val launcher = DefaultAppLauncher(app, icons, userCache, launcherApps, app.packageManager,
            TrackAppLaunchForRecents(prefs, appInfoManager, dispatchers), this@IconPackTest.prefs, bitmapper, appInfoManager, dispatchers)
        launcher.reloadInstalledApps()
        val reader = IconSettingsReader(this@IconPackTest.prefs)
        IconStylesViewModel(reader, IconSettingsRepository(this@IconPackTest.prefs, reader), IconSettingsWriter(this@IconPackTest.prefs),
            InstalledAppsLoader(launcher, appInfoManager, app.packageManager, dispatchers),
            IconPackManager(app.packageManager, launcher, appInfoManager, this@IconPackTest.prefs, IconPackHelper(), icons, dispatchers),
            ResetCustomItemsUseCase(this@IconPackTest.prefs, appInfoManager, dispatchers), dispatchers, analytics)
    }

    /** Runs the main looper (and its clock) until [done]. */
    private fun awaitMain(done: () -> Boolean) {
        // Runs up to 300 rounds, each advancing the main looper clock by 50 ms and sleeping 10 ms
        // for background threads. That is about 15 seconds of looper time before failing.
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * Reads the stored apps afresh on each call, because the custom icon path changes as packs are
     * applied and reset.
     */
    private fun mailIcon() = runBlocking { catalogue.appInfoManager.readAll()!! }.single { it.packageName == "com.mail" }.customIcon

    @Test
    fun anInstalledIconPackIsListedAppliedAndReset() {
        catalogue.install("com.mail")
        catalogue.install("com.pack")
        // Robolectric's package manager returns PackResources as the resources of com.pack, so the
        // pack manager reads the filter defined above.
        ShadowPackageManager.resources["com.pack"] = PackResources(app.resources)
        // The stored apps must exist before the view model runs, since applying a pack sets
        // customIcon on them.
        runBlocking { catalogue.appInfoManager.insertAll(catalogue.helper.readInstalledApps()) }

        val vm = viewModel()
        awaitMain { vm.stateFlow.value.iconPacks.isNotEmpty() }
        val pack = vm.stateFlow.value.iconPacks.single()
        assertEquals("com.pack", pack.packageName)
        // The filter is located as the raw resource whose id getIdentifier returned for
        // raw/appfilter, which is 1.
        assertEquals(RawResourceLocation(1), pack.appFilterResId)

        val events = mutableListOf<UiEvent>()
        // Collects effects unconfined, so each UiEvent is recorded the moment it is sent.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.effects.collect { events += it } }
        val apply = vm.applyIconPackAsync(pack)
        awaitMain { apply.isCompleted && vm.stateFlow.value.isPackSelected }
        // Exactly one event follows the apply.
        assertEquals(listOf(UiEvent.ShowIconPackApplySuccess(false)), events)
        assertEquals("com.pack", prefs.iconPackName)
        // The icon file is placed under filesDir and named from iconPack, the pack's package and
        // the drawable name, joined by dots.
        assertEquals(File(app.filesDir, "iconPack.com.pack.mail_icon").path, mailIcon())
        assertTrue(File(mailIcon()!!).exists())

        // Resetting clears the custom icon, empties the stored pack name and ends loading.
        val reset = vm.awaitPackLoadTimeout()
        awaitMain { reset.isCompleted }
        assertNull(mailIcon())
        assertEquals("", prefs.iconPackName)
        assertFalse(vm.stateFlow.value.isLoading)

        // the same pack applied again after a reset gives the icon back
        val again = vm.applyIconPackAsync(pack)
        awaitMain { again.isCompleted }
        assertEquals(File(app.filesDir, "iconPack.com.pack.mail_icon").path, mailIcon())
    }

    @Test
    fun iconTreatmentGrayscaleOrFullColourIsKeptWhenIconsAreTurnedOff() {
        val vm = viewModel()
        vm.setIconStyle(IconStyle.GRAYSCALE)
        awaitMain { vm.stateFlow.value.settings.style == IconStyle.GRAYSCALE }
        // The grayscale style is stored as "1".
        assertEquals("1", prefs.iconPackStyle)

        vm.setIconsEnabled(false)
        awaitMain { !vm.stateFlow.value.settings.iconsEnabled }
        // Turning icons off stores "2", while the state keeps GRAYSCALE as the chosen style.
        assertEquals("2", prefs.iconPackStyle)
        assertEquals(IconStyle.GRAYSCALE, vm.stateFlow.value.settings.style)

        vm.setIconsEnabled(true)
        vm.setIconStyle(IconStyle.FULL_COLOR)
        // Waits until the state shows both changes before reading the stored value.
        awaitMain { vm.stateFlow.value.settings.run { iconsEnabled && style == IconStyle.FULL_COLOR } }
        // Full colour with icons on is stored as "0".
        assertEquals("0", prefs.iconPackStyle)
    }
}
