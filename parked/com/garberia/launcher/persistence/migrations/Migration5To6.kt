/*
 * Renumbers the stored home-screen font index, then writes that same index to the notifications
 * and apps-list font keys, so all three match after the move from version 5 to 6.
 */
package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garberia.launcher.persistence.Migration
import javax.inject.Inject

class Migration5To6 @Inject constructor() : Migration<SharedPreferences>(5, 6) {

    override fun migrate(dataStore: SharedPreferences) {
        // A missing key reads as 0, which the mapping below leaves unchanged.
        val homescreenIndex = dataStore.getInt(HOME_SCREEN_FONT_SELECTION_INDEX, LEGACY_FAKT_PRO_FONT_INDEX)
        // Only legacy 1 and 3 are renumbered: a stored 3 becomes 5 and a stored 1 becomes 3, while
        // 0 and 2 pass through as they are.
        val updatedHomescreenIndex = when (homescreenIndex) {
            LEGACY_CUSTOM_FONT_INDEX -> NEW_CUSTOM_FONT_INDEX
            LEGACY_SYSTEM_FONT_INDEX -> NEW_SYSTEM_FONT_INDEX
            else -> homescreenIndex
        }
        dataStore.edit {
            putInt(HOME_SCREEN_FONT_SELECTION_INDEX, updatedHomescreenIndex)
            putInt(NOTIFICATIONS_FONT_SELECTION_INDEX, updatedHomescreenIndex)
            putInt(APPS_LIST_FONT_SELECTION_INDEX, updatedHomescreenIndex)
        }
    }
}

private const val LEGACY_FAKT_PRO_FONT_INDEX = 0
private const val NEW_SYSTEM_FONT_INDEX = 3

private const val LEGACY_SYSTEM_FONT_INDEX = 1

private const val LEGACY_CUSTOM_FONT_INDEX = 3
private const val NEW_CUSTOM_FONT_INDEX = 5

private const val LEGACY_GENOME_THIN_FONT_INDEX = 2

private const val NOTIFICATIONS_FONT_SELECTION_INDEX = "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX"
private const val APPS_LIST_FONT_SELECTION_INDEX = "prefs.APPS_LIST_FONT_SELECTION_INDEX"
private const val HOME_SCREEN_FONT_SELECTION_INDEX = "prefs.FONT_SELECTION_INDEX"
