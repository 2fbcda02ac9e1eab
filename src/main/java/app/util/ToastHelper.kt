/*
 * Shows a toast from a string resource or a plain string, with LENGTH_LONG as the default. The two
 * base functions return the shown Toast so callers can keep a handle on it, while the three
 * wrappers fix the duration and return Unit.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToastRes(
    @StringRes resId: Int,
    duration: Int = Toast.LENGTH_LONG,
) = Toast.makeText(this, resId, duration).apply { show() }

fun Context.showToastText(
    message: String,
    duration: Int = Toast.LENGTH_LONG,
) = Toast.makeText(this, message, duration).apply { show() }

fun Context.showShortToastRes(@StringRes message: Int) { showToastRes(message, Toast.LENGTH_LONG) }
fun Context.showShortToastText(message: String) { showToastText(message, Toast.LENGTH_LONG) }
fun Context.showLongToastRes(@StringRes message: Int) { showToastRes(message, Toast.LENGTH_SHORT) }
