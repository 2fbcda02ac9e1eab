/*
 * Serializable group of items under one function, with its own sort order.
 */
package com.zaldanor.launcher.managers.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LauncherItems(val function: String, val order: Int, val items: List<Item>)
