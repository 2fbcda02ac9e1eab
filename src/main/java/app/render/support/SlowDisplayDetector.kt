/*
 * Decides whether the device needs a refresh workaround. That is the case when the default display
 * runs below 30 Hz, or when the Build manufacturer, model or device strings identify an e-ink
 * device. The answer is computed on the first checkRefreshWorkaround call and kept in a volatile
 * field for later calls. Two threads racing on the first call may each compute it, but both store
 * the same result.
 */
package app.render.support

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build.DEVICE
import android.os.Build.MANUFACTURER
import android.os.Build.MODEL
import android.view.Display

class SlowDisplayDetector(val context: Context) {
    private val displayManager by lazy { context.getSystemService(DisplayManager::class.java) }

    @Volatile
    private var cachedWorkaround: Boolean? = null

    private fun getRefreshRate(): Float {
        val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
        // Without a display service or default display this reports 60 Hz, which counts as not
        // low.
        return display?.refreshRate ?: 60f
    }

    private fun isLowRefreshRate(): Boolean {
        return getRefreshRate() < 30f
    }

    // Matches e-ink devices by manufacturer, and Hisense e-ink phones by model or device name.
    fun isEinkDevice(): Boolean {
        val manufacturer = MANUFACTURER.lowercase()
        val model = MODEL.lowercase()
        val device = DEVICE.lowercase()

        if (manufacturer.contains("hisense")) {
            // These are substring checks, so any model or device name that contains one of the
            // codes matches.
            val hisenseEink = listOf("a5", "a7", "a9", "a2", "a6", "a6l")
            for (eink in hisenseEink) {
                if (model.contains(eink) || device.contains(eink)) {
                    return true
                }
            }
        }

        if (manufacturer.contains("onyx") ||
            manufacturer.contains("boox") ||
            manufacturer.contains("bigme")
        ) return true

        return false
    }

    private fun needsRefreshWorkaround(): Boolean {
        return isLowRefreshRate() || isEinkDevice()
    }

    fun checkRefreshWorkaround(): Boolean {
        // Null means not yet computed; false is cached just like true, so the checks run only
        // once.
        return cachedWorkaround ?: run {
            val value = needsRefreshWorkaround()
            cachedWorkaround = value
            value
        }
    }
}
