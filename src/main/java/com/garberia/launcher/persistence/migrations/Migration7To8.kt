package com.garberia.launcher.persistence.migrations

import android.content.SharedPreferences
import androidx.core.content.edit
import com.garberia.launcher.persistence.Migration
import javax.inject.Inject

/**
 *  Shifts every stored font selection index by one, wrapping around at
 *  [FONT_LIST_END_IDX]. Keys without a stored selection are left untouched.
 */
class Migration7To8 @Inject constructor() : Migration<SharedPreferences>(7, 8) {

    override fun migrate(dataStore: SharedPreferences) {
        // All three keys are written in one edit, applied together when the block ends.
        dataStore.edit {
            updateFontIndex(dataStore, HOME_SCREEN_FONT_SELECTION_INDEX)
            updateFontIndex(dataStore, NOTIFICATIONS_FONT_SELECTION_INDEX)
            updateFontIndex(dataStore, APPS_LIST_FONT_SELECTION_INDEX)
        }
    }

    private fun SharedPreferences.Editor.updateFontIndex(dataStore: SharedPreferences, key: String) {
        // A stored -1 is treated the same as no stored value, so it is left as is rather than
        // shifted.
        val indexValue: Int = dataStore.getInt(key, -1).takeIf { it != -1 } ?: return
        // Wraps at the list end, e.g. with FONT_LIST_END_IDX = 6, index 5 becomes 0 and index 2
        // becomes 3.
        putInt(key, (indexValue + 1) % FONT_LIST_END_IDX)
    }
}
