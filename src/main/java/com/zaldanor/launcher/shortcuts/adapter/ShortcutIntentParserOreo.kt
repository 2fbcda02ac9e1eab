/*
 * Turns a launcher pin-shortcut request, carried as a LauncherApps.PinItemRequest extra, into
 * ShortcutData. parseIntent extracts the request and checks that it is valid. It then builds the
 * model, rendering the icon to a Bitmap and falling back through the label choices, and accepts
 * the request only when the category filter passes. When the filter rejects it, or when the
 * request or its shortcut is missing, the result is null and the request is left unaccepted.
 */
package com.zaldanor.launcher.shortcuts.adapter

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.os.Process

import com.garberia.launcher.common.extensions.isBrowserApp
import com.zaldanor.launcher.shortcuts.model.ShortcutData
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser.CategoryFilter

import javax.inject.Inject

import timber.log.Timber

class ShortcutIntentParserOreo @Inject constructor(
    private val launcherApps: LauncherApps,
    private val packageManager: PackageManager,
    private val defaultShortcutIcon: Drawable
) : ShortcutIntentParser {

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) return drawable.bitmap

        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds must cover the canvas, or draw renders with whatever bounds the drawable already
        // had.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun getPinItemRequest(intent: Intent): LauncherApps.PinItemRequest? {
        // The safe cast gives null when the extra is absent or is not a PinItemRequest.
        return intent.getParcelableExtra<Parcelable>(LauncherApps.EXTRA_PIN_ITEM_REQUEST) as? LauncherApps.PinItemRequest
    }

    private fun getShortCutFromTheApp(packageName: String): List<ShortcutInfo> {
        val query = LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
            .setPackage(packageName)

        return try {
            val user = Process.myUserHandle()
            launcherApps.getShortcuts(query, user) ?: emptyList()
        } catch (ex: Exception) {
            if (ex is SecurityException) Timber.e(ex) else Timber.wtf(ex)
            emptyList()
        }
    }

    private fun LauncherApps.PinItemRequest.toShortcutData(
        defaultShortcutIcon: Drawable
    ): ShortcutData {
        // Throws if shortcutInfo is null. parseIntent checks this before calling.
        val shortCut = requireNotNull(shortcutInfo)
        // The request is accepted by the caller only once the category filter lets it through.

        val shortCutDrawable = launcherApps.getShortcutIconDrawable(shortCut, 1_000)
        // The launcher may return no icon, and the injected default is used then.
        val drawable = shortCutDrawable ?: defaultShortcutIcon
        val bitmap = drawableToBitmap(drawable = drawable)
        // Label falls back from short label to long label to the package name. For example, a
        // shortcut with only a long label "Open inbox" shows that.
        val label = shortCut.shortLabel?.toString()
            ?: shortCut.longLabel?.toString()
            ?: shortCut.`package`
        val packageName = shortCut.`package`
        val id = shortCut.id

        return ShortcutData(
            packageName = packageName,
            labelName = label,
            shortcutData = id,
            iconImage = bitmap
        )
    }

    override suspend fun parseIntent(intent: Intent, filter: CategoryFilter): ShortcutData? {
        val receivedRequest = getPinItemRequest(intent)
        if (receivedRequest != null && receivedRequest.isValid) {
            val shortcut = receivedRequest.shortcutInfo
            return if (shortcut != null) {
                // The model, including its icon bitmap, is built before filtering, so rejected
                // shortcuts still pay for icon loading.
                val model = receivedRequest.toShortcutData(defaultShortcutIcon)

                when (filter) {
                    CategoryFilter.ALL -> {
                        // Accepting tells the system the shortcut was pinned. It happens only on
                        // paths that return the model.
                        receivedRequest.accept()
                        model
                    }
                    CategoryFilter.BROWSER -> {
                        // For the BROWSER filter, the shortcut's package must be a browser app.
                        // Otherwise the request is never accepted.
                        if (packageManager.isBrowserApp(model.packageName)) {
                            receivedRequest.accept()
                            model
                        } else {
                            Timber.i("Shortcut is not from browser!")
                            null
                        }
                    }
                }
            } else {
                null
            }
        }

        // Reached when the intent has no request or the request is no longer valid.
        return null
    }

}
