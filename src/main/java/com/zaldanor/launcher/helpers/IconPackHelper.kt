/*
 * Looks up a drawable by name in a given package's resources and can unwrap it to a bitmap.
 */
package com.zaldanor.launcher.helpers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import javax.inject.Inject

class IconPackHelper @Inject constructor() {

    fun loadBitmap(res: Resources, drawable: String, packageName: String): Bitmap? {
        val bitmapDrawable = loadDrawable(res, drawable, packageName)

        // Vector or other non-bitmap drawables yield null, just like a missing name.
        return if (bitmapDrawable != null && bitmapDrawable is BitmapDrawable) {
            bitmapDrawable.bitmap
        } else null

    }

    fun loadDrawable(res: Resources, drawable: String, packageName: String): Drawable? {
        try {

            val id = res.getIdentifier(drawable, "drawable", packageName)
            // getIdentifier returns 0 for an unknown name, which falls through to null.
            if (id > 0) {
                return res.getDrawable(id)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
