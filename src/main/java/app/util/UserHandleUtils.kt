package app.util

import android.os.Parcel
import android.os.Process
import android.os.UserHandle
import timber.log.Timber

/**
 * `UserHandle` helpers.
 *
 * [getUserId] writes the handle into a shared, reused [Parcel]
 * (see [reusableParcel]) and reads the user id back from the first
 * marshalled byte.
 */

private var reusableParcel: Parcel? = null

fun UserHandle.getUserId(): Int {
    val p = reusableParcel ?: Parcel.obtain().also { reusableParcel = it }
    // The parcel is shared, so writing to it and reading it back must not interleave across
    // threads.
    synchronized(p) {
        writeToParcel(p, 0)
        val bytes = p.marshall()
        val result = bytes.firstOrNull()?.toInt()

        // An empty marshalled buffer has no first byte; the caller then gets user 0.
        if (result == null) {
            Timber.d("$this could not be marshalled! Falling back to uid=0")
            return 0
        }

        // Rewinds so the next write overwrites from the start instead of appending.
        p.setDataPosition(0)

        return result
    }
}

val UserHandle.isCurrentUser: Boolean get() = this == Process.myUserHandle()
