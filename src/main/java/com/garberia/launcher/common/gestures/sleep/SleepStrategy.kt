/*
 * Base type for ways to sleep the device. isEnabled tells whether performSleep can act, and
 * showSettings opens the way to enable it.
 */
package com.garberia.launcher.common.gestures.sleep

import androidx.appcompat.app.AppCompatActivity

/**
 * A way to put the device to sleep from a gesture.
 */
abstract class SleepStrategy {
    /**
     * Whether the strategy can sleep the device now.
     */
    abstract val isEnabled: Boolean

    abstract fun performSleep()

    /**
     * Leads the user to the system screen that enables the strategy.
     */
    abstract fun showSettings(activity: AppCompatActivity)
}
