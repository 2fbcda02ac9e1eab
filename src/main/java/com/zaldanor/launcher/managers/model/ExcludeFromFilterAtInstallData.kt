/*
 * Serializable holder for a required apps list of strings; decoding fails without the apps key.
 */
package com.zaldanor.launcher.managers.model

import kotlinx.serialization.Serializable

@Serializable
data class ExcludeFromFilterAtInstallData(
  val apps: List<String>
)
