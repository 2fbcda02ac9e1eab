/*
 * Serializable holder for a list of strings, with a fixed serial name independent of this package.
 */
package app.filter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zaldanor.launcher.managers.model.ExcludeFromFilterAtInstallData")
data class ExcludeFromFilterAtInstallData(
    val apps: List<String>,
)
