/*
 * Builds the list of fonts offered in settings and reports which entry the home screen,
 * notifications and apps list each have selected. The list is built on first use and reused by
 * this instance. Its custom entry takes its path from the injected lazy File. invoke pairs the
 * list with whether that file exists and with three indices read from Prefs. FontInfo checks the
 * indices and resolves them to fonts.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.R
import com.garberia.launcher.values.Font
import com.garberia.launcher.values.TextValue
import com.zaldanor.launcher.prefs.Prefs
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetFonts @Inject constructor(
  private val customFontPathLazy: Lazy<File>,
  private val prefs: Prefs
) {

  /**
   * The saved indices point into this list by position, so reordering or inserting entries changes
   * which font an existing saved selection resolves to.
   */
  private val fonts by lazy {
    listOf(
      Font.LocalFont(R.font.faktpro_normal, TextValue.Resource(R.string.settings_fonts_fakt_pro)),
      Font.LocalFont(R.font.faktpro_medium, TextValue.Resource(R.string.settings_fonts_fakt_pro_medium)),
      Font.LocalFont(R.font.genome_thin, TextValue.Resource(R.string.settings_fonts_genome_thin)),
      Font.SystemFont(TextValue.Resource(R.string.settings_fonts_system)),
      Font.LocalFont(R.font.corben, TextValue.Resource(R.string.settings_fonts_corben)),
      Font.CustomFont(TextValue.Resource(R.string.custom_font), customFontPathLazy.get().absolutePath)
    )
  }

  /**
   * hasSetCustomFont checks the file on every call, but the custom path inside the list is read
   * only once.
   */
  operator fun invoke(): FontInfo {
    return FontInfo(
      fonts = fonts,
      hasSetCustomFont = customFontPathLazy.get().exists(),
      selectedHomeScreenFontIndex = prefs.homeScreenFontSelectionIndex,
      selectedNotificationsFontIndex = prefs.notificationsFontSelectionIndex,
      selectedAppsListFontIndex = prefs.appsListFontSelectionIndex
    )
  }

  data class FontInfo(
    val fonts: List<Font>,
    val hasSetCustomFont: Boolean,
    private val selectedHomeScreenFontIndex: Int,
    private val selectedNotificationsFontIndex: Int,
    private val selectedAppsListFontIndex: Int
  ) {
    val selectedHomeScreenFont: Font
      get() = fonts[selectedHomeScreenFontIndex]
    val selectedNotificationsFont: Font
      get() = fonts[selectedNotificationsFontIndex]
    val selectedAppsListFont: Font
      get() = fonts[selectedAppsListFontIndex]

    /**
     * Throws IllegalArgumentException as soon as any stored index falls outside the list, so the
     * getters above never index out of range. For example, index 6 fails with the six fonts
     * listed.
     */
    init {
      require(
        selectedHomeScreenFontIndex in fonts.indices &&
        selectedNotificationsFontIndex in fonts.indices &&
        selectedAppsListFontIndex in fonts.indices
      )
    }
  }

}
