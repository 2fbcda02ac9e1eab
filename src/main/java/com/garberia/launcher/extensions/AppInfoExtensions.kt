/*
 * Helpers for AppInfo: one checks whether the app's uid matches the current user handle and the
 * context is not on a work profile. The other picks an icon string from the icon-pack style
 * preference and loads it into the given ImageView through Glide.
 */
package com.garberia.launcher.extensions

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Process
import android.widget.ImageView
import com.garberia.launcher.common.extensions.uid
import com.garberia.launcher.common.extensions.isInstalledOnWorkProfile
import com.garberia.launcher.models.AppInfo
import com.zaldanor.launcher.prefs.Prefs
import com.bumptech.glide.Glide

fun AppInfo.isProfileOwnerApp(context: Context): Boolean {
    return this.uid == Process.myUserHandle().uid && !context.isInstalledOnWorkProfile()
}

fun AppInfo.setAppIcon(context: Context, view: ImageView, prefs: Prefs) {
    var drawable: String?

    // Disable Icon
    drawable = if (prefs.iconPackStyle != "2" && activityName != "folder") {
        // A customIcon wins; otherwise customIconBack is used only when a mask is set, else the
        // default icon.
        customIcon ?: if (customIconMask != null) customIconBack else icon
    } else {
        null
    }

    // Monotone Icon
    if (prefs.iconPackStyle == "1") {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        view.colorFilter = ColorMatrixColorFilter(matrix)
    }

    Glide.with(context)
        .load(drawable)
        .into(view)
}
