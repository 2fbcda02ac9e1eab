/*
 * Checks that AppInfo.loadIcon fills an ImageView from an icon file and sets a colour filter only
 * when iconPackStyle is "1". The icon is an 8 by 8 red PNG written to the app's files directory.
 */
package app.util3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AppPreferences
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppIconLoadingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun iconFileIsLoadedIntoTheViewAndGreyedForTheGrayscaleStyle() {
        Prefs.initialize(app)
        val file = File(app.filesDir, "icon.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val prefs = AppPreferences().apply { iconPackStyle = "0" }
        // The view gets fixed 8 by 8 layout params, matching the icon file.
        val view = ImageView(app).apply { layoutParams = android.view.ViewGroup.LayoutParams(8, 8) }
        AppInfo(packageName = "com.mail", label = "Mail", icon = file.absolutePath, customLabel = null, activityName = "Main").loadIcon(app, view, prefs)
        assertNull(view.colorFilter)

        // The same view is loaded again with style "1"; the filter is already set when loadIcon
        // returns, while the drawable arrives later.
        prefs.iconPackStyle = "1"
        AppInfo(packageName = "com.mail", label = "Mail", icon = file.absolutePath, customLabel = null, activityName = "Main").loadIcon(app, view, prefs)
        assertNotNull(view.colorFilter)
        // The drawable is set asynchronously, so the main looper is idled in 20 ms steps until a
        // drawable appears or 5 seconds pass.
        val end = System.currentTimeMillis() + 5000
        while (view.drawable == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(view.drawable is BitmapDrawable)
    }
}
