/*
 * Asks Glide to load the theme's image URL as a bitmap and sends the result to
 * WallpaperBitmapTarget. Using the application context ties the request to the application's
 * lifecycle.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import android.view.View

import com.zaldanor.launcher.models.Theme
import com.bumptech.glide.Glide

internal fun requestWallpaperBitmap(
    context: Context,
    theme: Theme,
    view: View,
) {
    Glide.with(context.applicationContext)
        .asBitmap()
        .load(theme.imageUrl)
        .into(WallpaperBitmapTarget(context, theme, view))
}
