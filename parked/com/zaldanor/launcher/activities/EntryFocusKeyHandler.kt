/*
 * Passes each key event to the activity's entry focus method and returns that method's Boolean
 * result unchanged.
 */
package com.zaldanor.launcher.activities

import android.view.KeyEvent

/** Function reference to establishEntryFocusFor of [LauncherActivity]. */
internal class EntryFocusKeyHandler(private val activity: LauncherActivity) {
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        return activity.establishEntryFocusFor(keyEvent)
    }
}
