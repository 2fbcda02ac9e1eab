/*
 * Extension helpers on AppInfo. One checks for a browser by shortcut type. Another checks for a
 * personal app: the entry's uid must match the current user id and the context must have no
 * profile owner admin. The last picks an icon source from preferences and custom icons, then hands
 * it to Glide for the ImageView.
 */
package app.util3

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Process
import android.widget.ImageView
import app.prefs.AppPreferences
import app.util.getUserId
import app.util.hasProfileOwnerAdmin
import com.garberia.launcher.models.AppInfo
import com.garberia.launcher.values.shortcuts.ShortcutType
import com.bumptech.glide.Glide

val AppInfo.isBrowser: Boolean
    get() = shortcutType == ShortcutType.BROWSER

fun AppInfo.isPersonalApp(context: Context): Boolean {
    val myUserId = Process.myUserHandle().getUserId()
    return uid == myUserId && !context.hasProfileOwnerAdmin()
}

fun AppInfo.loadIcon(context: Context, view: ImageView, prefs: AppPreferences) {
    val icon = when {
        // The first matching branch wins, so icon pack style "2" or a folder entry passes null to
        // Glide even when a custom icon is set.
        prefs.iconPackStyle == "2" || activityName == "folder" -> null
        customIcon != null -> customIcon
        customIconMask != null -> customIconBack
        else -> icon
    }
    if (prefs.iconPackStyle == "1") {
        view.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    Glide.with(context)
        .load(icon)
        .into(view)
}
