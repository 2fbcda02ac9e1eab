/*
 * Small Context helpers: low-RAM detection through ActivityManager, reading an asset file as text,
 * showing toasts that are shown and then returned, and wrapping a context in a theme.
 */
package app.util3

import android.app.ActivityManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import timber.log.Timber

/**
 * False when the service is missing or is not an ActivityManager.
 */
val Context.isLowRamDevice: Boolean
    get() = (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true

/**
 * Any exception while opening or reading the asset is logged, and the result is null.
 */
fun Context.readAssetText(fileName: String): String? = try {
    assets.open(fileName).bufferedReader().use { it.readText() }
} catch (e: Exception) {
    Timber.e(e)
    null
}

fun Context.makeToast(id: Int, length: Int = Toast.LENGTH_LONG): Toast =
    Toast.makeText(this, id, length).apply { show() }

fun Context.makeToast(message: String, length: Int = Toast.LENGTH_LONG): Toast =
    Toast.makeText(this, message, length).apply { show() }

fun Context.createThemeWrapper(themeResId: Int): ContextThemeWrapper =
    ContextThemeWrapper(this, themeResId)
