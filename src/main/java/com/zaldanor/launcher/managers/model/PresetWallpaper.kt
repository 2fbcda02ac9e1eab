/*
 * Holds one preset wallpaper's colors, gradient, image and sort order as a kotlinx.serialization
 * model read from snake_case keys.
 */
package com.zaldanor.launcher.managers.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only colorGradient1, colorGradient2 and imageUrl have no defaults, so input lacking any of them
 * fails to decode; every other key may be left out and takes the default shown.
 */
@Serializable
@Keep
data class PresetWallpaper(
    @SerialName("color_background")
    val colorBackground: String = "",

    @SerialName("color_gradient_1")
    val colorGradient1: String,

    @SerialName("color_gradient_2")
    val colorGradient2: String,

    @SerialName("color_text")
    val colorText: String = "#000000",

    @SerialName("color_text_shadow")
    val colorTextShadow: String? = null,

    @SerialName("gradient_type")
    val gradientType: String = "",

    @SerialName("image_url")
    val imageUrl: String,

    val name: String = "Preset",

    @SerialName("opacity_background")
    val opacityBackground: Int = 100,

    val order: Int = 1000,

    @SerialName("theme_type")
    val themeType: String? = null
)
