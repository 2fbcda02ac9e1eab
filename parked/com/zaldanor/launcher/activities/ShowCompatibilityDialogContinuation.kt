/*
 * Runs the view model's app info update, then branches on its Boolean result. On failure, a dialog
 * that cannot be cancelled calls back false from its OK button. On success, it stores the current
 * Android version and language, calls back true and shows a confirmation. Both paths end by making
 * the loader modal visible.
 */
package com.zaldanor.launcher.activities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.R.string
import kotlinx.coroutines.withContext

/** Coroutine that updates the app infos and then shows the matching result dialog. */
internal class ShowCompatibilityDialogContinuation(
    private val activity: LauncherActivity,
    private val currentAndroidVersion: String,
    private val currentAndroidLanguage: String,
    private val callback: (Boolean) -> Unit,
    private val appList: List<AppInfo>,
) {
    suspend fun run() {
            // Suspends until updateAppInfos returns on the main dispatcher; the Boolean it returns
            // picks the branch below.
            val result: Boolean = withContext(activity.getLauncherViewModelFrom().dispatchers.main) { activity.getLauncherViewModelFrom().updateAppInfos(appList) }

            if (!result) {
                val alertDialog: AlertDialog = AlertDialog.Builder(activity).create()

                // Back presses and outside touches cannot close it, so the only way to dismiss it
                // is OK, which calls back false.
                alertDialog.setCancelable(false)
                alertDialog.setTitle("")
                alertDialog.setMessage(
                    activity.getString(string.msg_incomplete_suite),
                )
                alertDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    "OK",
                ) { dialog, buttonId ->
                    callback(false)
                }
                // Any exception from show is caught and discarded, so the loader line at the end
                // still runs.
                runCatching {
                    alertDialog.show()
                }
            } else {
                // These values are stored only on success; a failed update leaves the previous
                // ones in place.
                activity.prefs.androidLastVersion = currentAndroidVersion
                activity.prefs.androidLastLanguage = currentAndroidLanguage
                // The callback fires before the confirmation dialog is built, not when that dialog
                // is dismissed.
                callback(true)

                // Show confirmation modal
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(string.title_updated))
                builder.setMessage(
                    activity.getString(string.msg_update_complete),
                )
                builder.setPositiveButton(
                    activity.getString(string.action_okay),
                ) { dialog, which ->
                    // Don't do anything
                }

                // Create the AlertDialog
                val dialog = builder.create()
                // Only outside touches are blocked; unlike the failure dialog, this one can still
                // be cancelled with back.
                dialog.setCanceledOnTouchOutside(false)
                runCatching {
                    dialog.show()
                }
            }

        // show does not block, so this runs while either dialog is still open.
        activity.getActivityBindingFrom().loaderModal.setVisible()
    }
}
