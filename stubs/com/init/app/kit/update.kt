/*
 * Stand-in for `com.init.app.kit.update`, an outside kit that LauncherActivity calls before its super.onCreate.
 * No file, library or registry holds it and nothing describes its work: this plain stand-in lets the
 * launcher's code run and does nothing.
 */
package com.init.app.kit

import android.content.Context

object update {
    fun ok(context: Context) = Unit
}
