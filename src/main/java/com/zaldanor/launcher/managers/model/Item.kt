/*
 * Serializable app entry holding a name, package, sort order and an activity that is null when
 * omitted.
 */
package com.zaldanor.launcher.managers.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Item(val name: String, val packageName: String, val order: Int, val activityName: String? = null)
