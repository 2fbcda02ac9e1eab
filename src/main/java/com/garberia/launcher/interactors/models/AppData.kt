package com.garberia.launcher.interactors.models

import android.content.ComponentName

/**
 * The data of an application installed on the device.
 * @see AppInfo
 */
data class AppData(
    /**
     * The package name of the application.
     */
    val packageName: String,
    /**
     * The class name of the activity of the application.
     */
    val activityName: String,
    /**
     * uid of the user linked to the application.
     */
    val userUid: Int,
) {
    /**
     * The component name of the application.
     */
    val componentName: ComponentName
        get() = ComponentName(packageName, activityName)
}
