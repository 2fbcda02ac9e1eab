/*
 * Describes one wallpaper preset: an optional image URL, colours stored as strings, optional
 * gradient settings, and a background opacity defaulting to 255. Every field has a default.
 */
package com.zaldanor.launcher.models

data class WallpaperPreset(
    val name: String = "",
    val imageUrl: String? = null,
    val backgroundColor: String = "",
    val gradientColor1: String? = null,
    val gradientColor2: String? = null,
    val gradientType: Int? = null,
    val textColor: String = "",
    val shadowColor: String? = null,
    val backgroundOpacity: Int = 255
)
