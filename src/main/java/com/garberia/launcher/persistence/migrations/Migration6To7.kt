/*
 * Deactivates the injected device-admin component during the move from version 6 to 7 and leaves
 * the preferences unchanged. It runs only on Android P and later, and only while that admin is
 * active. A failed removal is logged as a warning instead of aborting the migration.
 */
package com.garberia.launcher.persistence.migrations

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.SharedPreferences
import android.os.Build
import com.garberia.launcher.persistence.Migration
import javax.inject.Inject
import timber.log.Timber

class Migration6To7 @Inject constructor(
    private val devicePolicyManager: DevicePolicyManager,
    private val adminReceiver: ComponentName,
) : Migration<SharedPreferences>(6, 7) {

    override fun migrate(dataStore: SharedPreferences) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (devicePolicyManager.isAdminActive(adminReceiver)) {
                kotlin.runCatching { devicePolicyManager.removeActiveAdmin(adminReceiver) }
                    .onSuccess { Timber.i("Successfully deactivated device administrator!") }
                    .onFailure { Timber.w("Failed to deactivate device administrator!", it) }
            }
        }
    }
}
