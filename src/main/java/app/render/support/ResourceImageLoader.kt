/*
 * Looks up a drawable by name in a package's Resources and returns it, or its raw bitmap when it
 * is a BitmapDrawable.
 */
package app.render.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class ResourceImageLoader {
    fun loadBitmap(
        res: Resources,
        drawable: String,
        packageName: String,
    ): Bitmap? {
        // Any other drawable type, such as a vector drawable, gives null here.
        return when (val icon = loadDrawable(res, drawable, packageName)) {
            is BitmapDrawable -> icon.bitmap
            else -> null
        }
    }

    fun loadDrawable(
        res: Resources,
        drawable: String,
        packageName: String,
    ): Drawable? {
        return try {
            // getIdentifier returns 0 for an unknown name, which maps to null; exceptions during
            // lookup are printed and also give null.
            val iconRes = res.getIdentifier(drawable, "drawable", packageName)
            if (iconRes > 0) res.getDrawable(iconRes) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
