/*
 * Builds a fixed list of font choices and pairs it with the three stored selection indexes (home
 * screen, notifications, apps list) so callers can look up each chosen font. The list is created
 * once, but whether the custom font file exists is checked again on every getFontInfo call.
 */
package app.backup

import app.R
import app.prefs.AppPreferences
import app.settings.FontSource
import com.garberia.launcher.values.TextValue
import dagger.Lazy
import java.io.File

class FontManager(
    private val customFontPathLazy: Lazy<File>,
    private val prefs: AppPreferences
) {
    /**
     * Stored indexes point into this list, so its order matters: the custom font is index 0 and
     * the system font index 4. Reordering or inserting entries would shift every saved selection.
     */
    private val fontsLazy by lazy {
        listOf(
            FontSource.CustomFont(
                name = TextValue.Resource(R.string.custom_font),
                path = customFontPathLazy.get().absolutePath
            ),
            FontSource.LocalFont(R.font.font_1, TextValue.Resource(R.string.font_1)),
            FontSource.LocalFont(R.font.font_2, TextValue.Resource(R.string.font_2)),
            FontSource.LocalFont(R.font.font_3, TextValue.Resource(R.string.font_3)),
            FontSource.SystemFont(TextValue.Resource(R.string.system_font)),
            FontSource.LocalFont(R.font.font_0, TextValue.Resource(R.string.font_0)),
            FontSource.LocalFont(R.font.font_4, TextValue.Resource(R.string.font_4)),
        )
    }

    private val fonts get() = fontsLazy

    fun getFontInfo() = FontInfo(
        fonts = fonts,
        hasSetCustomFont = customFontPathLazy.get().exists(),
        selectedHomeScreenFontIndex = prefs.homeScreenFontSelectionIndex,
        selectedNotificationsFontIndex = prefs.notificationsFontSelectionIndex,
        selectedAppsListFontIndex = prefs.appsListFontSelectionIndex
    )

    data class FontInfo(
        val fonts: List<FontSource>,
        val hasSetCustomFont: Boolean,
        val selectedHomeScreenFontIndex: Int,
        val selectedNotificationsFontIndex: Int,
        val selectedAppsListFontIndex: Int
    ) {
        val homeScreenFont get() = fonts[selectedHomeScreenFontIndex]
        val notificationsFont get() = fonts[selectedNotificationsFontIndex]
        val appsListFont get() = fonts[selectedAppsListFontIndex]

        // Construction throws IllegalArgumentException when any stored index falls outside 0..6,
        // so getFontInfo fails instead of returning an unusable selection.
        init {
            require(
                selectedHomeScreenFontIndex in fonts.indices &&
                        selectedNotificationsFontIndex in fonts.indices &&
                        selectedAppsListFontIndex in fonts.indices
            )
        }
    }
}
