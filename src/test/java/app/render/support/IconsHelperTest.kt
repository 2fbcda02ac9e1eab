/*
 * Checks that IconsHelper saves a bitmap to a file under a name and later returns that file's path
 * instead of writing it again.
 */
package app.render.support

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class IconsHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedIconFileIsReusedUnlessRecreationIsForced() {
        val helper = IconsHelper(app)
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val path = helper.getOrSaveBitmap("icon.app", icon)!!
        assertTrue(File(path).length() > 0)
        // With forceCreate = false, a null bitmap still returns the saved path; with the default
        // value, the same call returns null.
        assertEquals(path, helper.getOrSaveBitmap("icon.app", null, forceCreate = false))
        assertNull(helper.getOrSaveBitmap("icon.app", null))
    }
}
