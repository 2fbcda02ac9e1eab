/*
 * Wraps an Android Drawable as a Compose Painter, drawing it on the native canvas at whatever size
 * Compose gives. While the painter is remembered, a callback on the drawable turns each
 * invalidation into a bump of a counter state and a fresh read of the intrinsic size; onDraw reads
 * that counter, so Compose redraws. Animatable drawables start on remember and stop on forget or
 * abandon, and their frames are scheduled on the main-thread handler. Compose alpha, color filter
 * and layout direction are passed on to the drawable.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    /**
     * Not opacity: a counter raised on every invalidation, read in onDraw only to subscribe the
     * draw to changes.
     */
    private val alpha: MutableState<Int> = mutableStateOf(0)

    /**
     * Size.Unspecified when either intrinsic dimension is negative; refreshed on each invalidation
     * so intrinsicSize follows the drawable.
     */
    private val size: MutableState<Size> = mutableStateOf(getIntrinsicSize(drawable))

    /**
     * Kept in a field because a Drawable holds its callback only weakly; the lazy gives the same
     * instance on every remember.
     */
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                // Trigger a re-draw and update the size
                alpha.value = alpha.value + 1
                size.value = getIntrinsicSize(drawable)
            }

            /**
             * Animation frames run on the main looper at the uptime the drawable asks for.
             */
            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    init {
        // Start with the intrinsic bounds when the drawable reports them
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the alpha value so we're always redrawn when it's updated
            alpha.value
            // Bounds track the draw area each frame, e.g. 100.4 x 50.6 becomes 100 x 51.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            // save and restore keep any canvas changes made by the drawable from leaking into
            // later drawing.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, e.g. 0.5 gives 128; out-of-range input is clamped.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        // Returning true tells Compose the alpha was handled here, so it need not apply it another
        // way.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val intLayoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return drawable.setLayoutDirection(intLayoutDirection)
    }

    override fun onRemembered() {
        // The callback goes in before starting so the first frames reach the painter.
        drawable.callback = callback
        // Passing restart as true restarts any animation from its beginning.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        // Reverse order of onRemembered; with the callback cleared, invalidations no longer
        // trigger redraws.
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        // A painter that was never remembered gets the same teardown.
        onForgotten()
    }
}
