/*
 * Two Activity extensions that each fire one system-settings intent with startActivity, not for a
 * result, so no answer comes back to the caller.
 */
package com.zaldanor.launcher

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system list of accessibility services.
 */
fun Activity.launchAccessibilitySettings() {
    startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
}

/**
 * Asks the user to make [adminReceiver] a device admin.
 */
fun Activity.launchDeviceAdminSettings(adminReceiver: ComponentName) {
    // EXTRA_DEVICE_ADMIN names the receiver that the system screen offers to activate.
    startActivity(
        Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver),
    )
}
