/*
 * Receives the bitmap that Glide decoded for a theme and passes it to
 * ThemeManager.postGenerateWallpaperBitmap, along with the stored context, theme and view.
 */
package com.zaldanor.launcher.managers

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.zaldanor.launcher.models.Theme
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Requests a bitmap sized 2220 by 1080 pixels instead of the view's measured size.
 */
internal class WallpaperBitmapTarget(
    private val context: Context,
    private val theme: Theme,
    private val view: View,
) : SimpleTarget<Bitmap>(2220, 1080) {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        ThemeManager.postGenerateWallpaperBitmap(context, theme, resource, view)
    }
}
