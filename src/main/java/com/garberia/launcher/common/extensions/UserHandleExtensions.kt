/*
 * Reads an integer id from a UserHandle by marshalling it into one shared parcel, and checks
 * whether a handle belongs to the current process.
 */
package com.garberia.launcher.common.extensions

import android.os.Parcel
import android.os.Process
import android.os.UserHandle
import timber.log.Timber

private var REUSABLE_PARCEL: Parcel? = null

val UserHandle.uid: Int
    get() {
        // Creates the parcel once and reuses it, locking it during each write and read.
        val parcel = REUSABLE_PARCEL ?: Parcel.obtain().also { REUSABLE_PARCEL = it }
        return synchronized(parcel) {
            // After reading, the position is set back to 0 for the next write; empty output logs
            // an error and returns 0.
            writeToParcel(parcel, 0)
            // The first marshalled byte is taken as the user id
            parcel.marshall().firstOrNull()?.toInt()
                ?.apply { parcel.setDataPosition(0) }
                ?: run {
                    Timber.e("$this could not be marshalled! Falling back to uid=0")
                    0
                }
        }
    }

val UserHandle.isPersonalProfile: Boolean
    get() = this == Process.myUserHandle()
