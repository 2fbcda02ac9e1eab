/*
 * Serializable wrapper whose one required property maps a top-level excludeFromFilterAtInstall key
 * to its nested data.
 */
package com.zaldanor.launcher.managers.model

import kotlinx.serialization.Serializable

@Serializable
data class ExcludeFromFilterAtInstall(
  val excludeFromFilterAtInstall: ExcludeFromFilterAtInstallData
)
