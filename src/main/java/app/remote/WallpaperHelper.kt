/*
 * Wraps WallpaperManager calls that set the system wallpaper bitmap and its scroll offsets. Every
 * call catches any exception and only logs it, so callers never see a failure.
 */
package app.remote

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.IBinder
import android.util.Size
import timber.log.Timber

object WallpaperHelper {

    private fun Context.getWallpaperManager(): WallpaperManager =
        WallpaperManager.getInstance(this)

    // A wide wallpaper spans three screen widths.
    fun computeDimensions(width: Int, height: Int, isWide: Boolean): Size {
        // With a 1080×2340 display, wide gives 3240×2340 and not wide gives 1080×2340; the height
        // is never scaled.
        val scale = if (isWide) 3 else 1
        return Size(width * scale, height)
    }

    fun setWallpaperBitmap(context: Context, bitmap: Bitmap, isWide: Boolean) {
        val manager = context.getWallpaperManager()
        try {
            val metrics = context.resources.displayMetrics
            val dims = computeDimensions(metrics.widthPixels, metrics.heightPixels, isWide)
            // The size hint is sent before setBitmap, so the manager knows the intended size when
            // the new image arrives.
            manager.suggestDesiredDimensions(dims.width, dims.height)
            // A null crop means the whole bitmap is used, and true allows the wallpaper to be
            // backed up.
            manager.setBitmap(bitmap, null, true)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("Possibly an error from compressing recycled bitmap")
        }
    }

    fun setWallpaperOffsets(context: Context, xOffsetStep: Float = 0f, yOffsetStep: Float = 0f) {
        val manager = context.getWallpaperManager()
        try {
            // Sets the step between virtual pages; both steps default to 0.
            manager.setWallpaperOffsetSteps(xOffsetStep, yOffsetStep)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun setWallpaperOffsetsWithBinder(
        context: Context,
        iBinder: IBinder,
        xOffsetStep: Float = 0f,
        yOffsetStep: Float = 0f
    ) {
        val manager = context.getWallpaperManager()
        try {
            // Moves the wallpaper for the window identified by the token; the offsets are
            // fractions from 0 to 1 and default to 0.
            manager.setWallpaperOffsets(iBinder, xOffsetStep, yOffsetStep)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
