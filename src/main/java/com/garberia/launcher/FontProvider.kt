package com.garberia.launcher

import android.content.Context
import java.io.File

/**
 * Name under which a user-supplied font is stored.
 */
private const val CUSTOM_FONT_NAME = "CustomFont"

/**
 * Where the user's custom font file lives, in the app's private files.
 */
class FontProvider {
    fun getFontPath(context: Context): File = File(context.filesDir, CUSTOM_FONT_NAME)
}
