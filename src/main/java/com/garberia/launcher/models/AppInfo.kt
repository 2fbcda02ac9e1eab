/*
 * Describes one launcher entry (package, labels, icon overrides, home-screen placement, visibility
 * and usage figures) as a serializable data class; `lastLaunched` needs a Date serializer supplied
 * at runtime. The companion's `computeKey` turns package, activity and user id into an Int key.
 */
package com.garberia.launcher.models

import android.os.Process
import com.garberia.launcher.values.shortcuts.ShortcutType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import app.util.getUserId
import java.util.Date

/**
 * When `uid` is absent at construction or in serialized data, it takes the current user's id.
 */
@Serializable
data class AppInfo(
		var packageName: String,
		var label: String,
		val icon: String?,
		var customLabel: String?,
		var activityName: String = "",
		var useActivityName: Boolean = false,
		var filter: Boolean = true,
		var homeScreen: Boolean = false,
		var homeScreenOrder: Int = -1,
		@Contextual var lastLaunched: Date? = null,
		val launchCount: Long = 0,
		val appSize: Long = 0,
		val uid: Int = Process.myUserHandle().getUserId(),
		var installDate: Long? = null,
		var customIcon: String? = null,
		var customIconBack: String? = null,
		var customIconFront: String? = null,
		var customIconMask: String? = null,
		var hidden: Boolean = false,
		var pinned: Boolean = false,
		val shortcutType: ShortcutType = ShortcutType.NONE
)
{
    companion object
    {
        // Entries from another user profile must pass their own `uid`, not rely on the default.
        fun computeKey(
                packageName: String,
                activityName: String,
                uid: Int = Process.myUserHandle().getUserId()
        ): Int
        {
            // The parts are joined with no separator, so package "com.x", activity ".Main" and uid
            // 0 hash the string "com.x.Main0".
            return (packageName + activityName + uid).hashCode()
        }
    }
}
