/*
 * Serializable wrapper around one ExcludeFromFilterAtInstallData, whose fixed serial name keeps
 * the encoded type name independent of this package.
 */
package app.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zaldanor.launcher.managers.model.ExcludeFromFilterAtInstall")
data class ExcludeFromFilterAtInstall(
    val excludeFromFilterAtInstall: ExcludeFromFilterAtInstallData,
)
