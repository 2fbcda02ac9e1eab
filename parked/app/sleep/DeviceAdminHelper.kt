/*
 * Gathers lookups used for sleep handling: the admin receiver component, the app-selection
 * activity class and the DevicePolicyManager service. It also chooses between two caller-built
 * sleep strategies by platform version. It keeps no state.
 */
package app.sleep

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import app.lock.SleepStrategy
import app.permissions.AccessibilitySleepStrategy
import app.permissions.DeviceAdminSleepStrategy
import com.garberia.launcher.admin.BeforeDeviceAdminReceiver
import com.zaldanor.launcher.activities.settings.apps.AppSelectionActivity

internal object DeviceAdminHelper {
    fun getAdminComponent(context: Context): ComponentName =
        ComponentName(context, BeforeDeviceAdminReceiver::class.java)

    fun getSelectionActivity(): Class<*> = AppSelectionActivity::class.java

    /**
     * The cast makes the nullable getSystemService result non-null and throws if the service is
     * unavailable.
     */
    fun getDevicePolicyManager(context: Context): DevicePolicyManager =
        ContextCompat.getSystemService(context, DevicePolicyManager::class.java) as DevicePolicyManager

    /**
     * Only picks, never builds. For example, SDK_INT 27 returns deviceAdminSleepStrategy, and 28
     * (P) or higher returns accessibilitySleepStrategy.
     */
    fun selectSleepStrategy(
        accessibilitySleepStrategy: AccessibilitySleepStrategy,
        deviceAdminSleepStrategy: DeviceAdminSleepStrategy
    ): SleepStrategy {
        // Below API 28 the device admin strategy is used
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) deviceAdminSleepStrategy
        else accessibilitySleepStrategy
    }
}
