/*
 * Declares a sealed, Serializable family of app actions; OpenSettings and Uninstall carry the
 * AppInfo they act on.
 */
package app.actions

import com.garberia.launcher.models.AppInfo
import java.io.Serializable

sealed interface AppAction : Serializable {

    object BackAction : AppAction

    data class OpenSettings(val appInfo: AppInfo, val isLongClick: Boolean) : AppAction

    object DismissAction : AppAction

    data class Uninstall(val appInfo: AppInfo) : AppAction

}
