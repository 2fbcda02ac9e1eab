/*
 * Removes this app's device-administrator status on API 28 and later when it is active, and logs
 * whether that worked.
 */
package app.migrations

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.SharedPreferences
import android.os.Build
import app.persistence.Migration
import timber.log.Timber

class DeviceAdminDeactivationMigration(
    private val devicePolicyManager: DevicePolicyManager,
    private val adminReceiver: ComponentName
) : Migration<SharedPreferences>(6, 7) {

    override fun migrate(
        dataStore: SharedPreferences,
        isFreshInstall: Boolean
    ) {
        // Runs on fresh installs too, and returns without action on older platforms or when the
        // admin is not active.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
            !devicePolicyManager.isAdminActive(adminReceiver)
        ) {
            return
        }
        // runCatching keeps a failed removal from throwing out of the migration, so the failure is
        // only logged as a warning.
        runCatching {
            devicePolicyManager.removeActiveAdmin(adminReceiver)
        }.onSuccess {
            Timber.i("Successfully deactivated device administrator!")
        }.onFailure {
            Timber.w(it, "Failed to deactivate device administrator!")
        }
    }

}
