/*
 * Sleep strategy that locks the screen through DevicePolicyManager, usable only while the injected
 * receiver component is an active device admin; showSettings passes that receiver to
 * launchDeviceAdminSettings.
 */
package com.garberia.launcher.gestures.sleep

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import com.garberia.launcher.common.gestures.sleep.SleepStrategy
import com.zaldanor.launcher.launchDeviceAdminSettings
import javax.inject.Inject

class DeviceAdminSleepStrategy @Inject constructor(
    private val devicePolicyManager: DevicePolicyManager,
    private val adminReceiver: ComponentName,
) : SleepStrategy() {

    override val isEnabled: Boolean
        get() = devicePolicyManager.isAdminActive(adminReceiver)

    override fun performSleep() {
        // lockNow throws a SecurityException when the receiver is not an active admin, so
        // isEnabled should hold first.
        devicePolicyManager.lockNow()
    }

    override fun showSettings(activity: AppCompatActivity) {
        activity.launchDeviceAdminSettings(adminReceiver)
    }
}
