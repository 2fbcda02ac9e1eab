/*
 * Stand-in for `botX.ActivityHook`, an outside hook that LauncherActivity calls before its super.onCreate.
 * No file, library or registry holds it and nothing describes its work: this plain stand-in lets the
 * launcher's code run and does nothing.
 */
package botX

import android.app.Activity

object ActivityHook {
    fun get(activity: Activity) = Unit
}
