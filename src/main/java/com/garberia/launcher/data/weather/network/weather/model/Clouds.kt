/*
 * Holds one integer, all, serializable with kotlinx.serialization and kept through code shrinking
 * by @Keep.
 */
package com.garberia.launcher.data.weather.network.weather.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Clouds(
    val all: Int
)
