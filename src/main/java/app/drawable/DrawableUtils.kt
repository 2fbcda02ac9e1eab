/*
 * Helpers for the drawable painter: turning intrinsic dimensions into a Compose Size, and one
 * lazily created Handler on the main looper.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal fun getIntrinsicSize(drawable: Drawable): Size {
    // A negative side, such as -1, yields Size.Unspecified.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}

private val handlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

val mainHandler: Handler get() = handlerLazy.value
