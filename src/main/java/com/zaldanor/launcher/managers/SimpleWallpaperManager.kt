/*
 * Wraps the platform WallpaperManager for setting the wallpaper bitmap and its scroll offsets, and
 * fetches the manager from the given context on each call. Every method catches and logs its
 * exceptions instead of rethrowing them, so callers get no signal that a call failed.
 */
package com.zaldanor.launcher.managers

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.IBinder
import androidx.annotation.WorkerThread

import timber.log.Timber

object SimpleWallpaperManager {
    private fun instance(context: Context): WallpaperManager =
        WallpaperManager.getInstance(context)

    @WorkerThread
    fun setBitmap(context: Context, bitmap: Bitmap) {
        val instance = instance(context)

        try {
            // The null crop hint applies the whole bitmap, and true allows backup. This call does
            // heavy image work, which is why the method must run off the main thread.
            instance.setBitmap(bitmap, null, true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.d("Possibly an error from compressing recycled bitmap")
        }
    }

    @SuppressLint("MissingPermission")
    fun setOffsetSteps(context: Context, offsetX: Float = 0f, offsetY: Float = 0f) {
        val instance = instance(context)

        try {
            // Each step is the offset change per home-screen page. For example, five pages give
            // steps of 1/(5-1) = 0.25.
            instance.setWallpaperOffsetSteps(offsetX, offsetY)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun setOffsets(context: Context, iBinder: IBinder, offsetX: Float = 0f, offsetY: Float = 0f) {
        val instance = instance(context)

        try {
            // Offsets range from 0 to 1 and apply to the window that the token identifies.
            instance.setWallpaperOffsets(iBinder, offsetX, offsetY)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
