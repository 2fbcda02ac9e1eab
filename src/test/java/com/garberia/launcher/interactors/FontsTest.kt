/*
 * Runs a font import end to end. A bundled font resource is copied to a cache file, and
 * SaveCustomFont copies it from its file Uri into filesDir/CustomFont. GetFonts then lists it last
 * as a CustomFont. After SetFontSelection picks it for the home screen, a fresh GetFonts reads the
 * choice back through Prefs.
 */
package com.garberia.launcher.interactors

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.garberia.launcher.R
import com.garberia.launcher.common.CoroutineContextProvider
import com.garberia.launcher.values.Font
import com.garberia.launcher.values.Screen
import com.zaldanor.launcher.prefs.Prefs
import dagger.Lazy
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FontsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun importedFontBecomesTheCustomFontAndCanBeSelected() {
        Prefs.initialize(app)
        val prefs = Prefs(app)
        // This one file is the destination for SaveCustomFont and the file that both GetFonts
        // instances read.
        val customFont = Lazy { File(app.filesDir, "CustomFont") }
        val picked = File(app.cacheDir, "picked.ttf").apply {
            writeBytes(app.resources.openRawResource(R.font.corben).readBytes())
        }
        assertTrue(runBlocking { SaveCustomFont(app, CoroutineContextProvider(), customFont)(Uri.fromFile(picked)) })

        val getFonts = GetFonts(customFont, prefs)
        val custom = getFonts().fonts.last() as Font.CustomFont
        SetFontSelection(getFonts, prefs)(Screen.HOME, custom)

        val fonts = GetFonts(customFont, prefs)()
        assertTrue(fonts.hasSetCustomFont)
        assertEquals(custom, fonts.selectedHomeScreenFont)
        // Equal lengths show that the whole picked file was copied.
        assertEquals(picked.length(), File(custom.path).length())
    }
}
