/*
 * Records a screen's font choice as the font's position in the getFonts list, saved to that
 * screen's preference.
 */
package com.garberia.launcher.interactors

import com.garberia.launcher.values.Font
import com.garberia.launcher.values.Screen
import com.zaldanor.launcher.prefs.Prefs
import javax.inject.Inject
import timber.log.Timber

class SetFontSelection @Inject constructor(
    private val getFonts: GetFonts,
    private val prefs: Prefs,
) {
    operator fun invoke(screen: Screen, font: Font) {
        val selectionIndex = getFonts().fonts.indexOf(font)
        // A font not in the list is logged and leaves every preference unchanged.
        if (selectionIndex == -1) {
            Timber.e("Invalid font index $selectionIndex!")
            return
        }

        // Screens other than these three are ignored.
        when (screen) {
            Screen.NOTIFICATIONS -> prefs.notificationsFontSelectionIndex = selectionIndex
            Screen.HOME -> prefs.homeScreenFontSelectionIndex = selectionIndex
            Screen.APPS -> prefs.appsListFontSelectionIndex = selectionIndex
            else -> {}
        }
    }
}
