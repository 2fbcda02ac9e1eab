/*
 * Turns a Drawable into a Bitmap. Usually this is a plain conversion. For an adaptive icon on API
 * level O or later, when mask mode is on, it draws the icon's layers and cuts them to a mask shape
 * instead. The class keeps a reusable canvas, an alpha mask and the erasing paint as state, and
 * every call on the same instance shares them.
 */
package app.render.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color.BLACK
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.FILTER_BITMAP_FLAG
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap

class BitmapProcessor {
    private val scratchCanvas: Canvas by lazy(::Canvas)
    private var useMaskPath = false
    private lateinit var oldBounds: Rect
    private var maskPath: Path? = null
    private lateinit var clearPaint: Paint
    private lateinit var maskBitmap: Bitmap

    @RequiresApi(Build.VERSION_CODES.O)
    private fun drawMaskedIcon(drawable: AdaptiveIconDrawable, size: Int?): Bitmap {
        // A given size makes a square bitmap; a null size falls back to the drawable's intrinsic
        // width and height.
        val width = size ?: drawable.intrinsicWidth
        val height = size ?: drawable.intrinsicHeight
        val icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        scratchCanvas.setBitmap(icon)

        // The bounds are saved and later restored, so the caller's drawable keeps its original
        // bounds after being rendered at the requested size.
        oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, width, height)
        drawable.background.draw(scratchCanvas)
        drawable.foreground.draw(scratchCanvas)

        val mask = getMaskBitmap(maskPath ?: drawable.iconMask, width, height)
        // DST_OUT erases the icon wherever the mask is opaque, which is outside the path, so only
        // the shape's interior remains. clearPaint is assigned inside getMaskBitmap, so that call
        // must come first.
        scratchCanvas.drawBitmap(mask, 0f, 0f, clearPaint)

        drawable.setBounds(oldBounds)
        return icon
    }

    // The mask is reused while the size stays the same; it is only rebuilt for a new size.
    private fun getMaskBitmap(mask: Path?, width: Int, height: Int): Bitmap {
        if (::maskBitmap.isInitialized && width == maskBitmap.width && height == maskBitmap.height) return maskBitmap
        // The mask starts fully opaque; drawing the path with DST_OUT below clears its interior,
        // which leaves an inverse mask.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8).apply { eraseColor(BLACK) }
        clearPaint = Paint(FILTER_BITMAP_FLAG or ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        // With a null path the mask stays opaque everywhere, so the icon drawn through it is
        // erased entirely.
        mask?.also { Canvas(maskBitmap).drawPath(it, clearPaint) }
        return maskBitmap
    }

    fun createIconBitmap(
        icon: Drawable?,
        size: Int? = null,
    ): Bitmap? {
        return when {
            useMaskPath && SDK_INT >= O && icon is AdaptiveIconDrawable -> {
                return drawMaskedIcon(icon, size)
            }

            else -> icon?.toBitmap()
        }
    }
}
