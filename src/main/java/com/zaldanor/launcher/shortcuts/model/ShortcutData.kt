/*
 * Carries one shortcut request, and storeShortcut destructures its fields by position.
 */
package com.zaldanor.launcher.shortcuts.model

import android.graphics.Bitmap

data class ShortcutData(
    val packageName: String,
    val labelName: String,
    val shortcutData: String,
    val iconImage: Bitmap
)
