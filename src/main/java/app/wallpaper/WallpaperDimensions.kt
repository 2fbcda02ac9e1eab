/*
 * Suggests wallpaper dimensions equal to the display's pixel width and height, e.g. 1080 by 2400.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Context

/**
 * Keeps the wallpaper sized to the current display: the desired wallpaper dimensions are suggested
 * from the display metrics of the given context, which is returned as it is.
 */
object WallpaperDimensions {

    fun wrap(context: Context): Context {
        val metrics = context.resources.displayMetrics
        // Any failure from the wallpaper service is caught and ignored, so wrap always returns the
        // context.
        runCatching {
            WallpaperManager.getInstance(context).suggestDesiredDimensions(metrics.widthPixels, metrics.heightPixels)
        }
        return context
    }
}
