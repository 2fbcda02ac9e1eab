/*
 * Builds ShortcutData from the older shortcut-install extras: the target intent, the name and an
 * optional bitmap icon. The category filter is ignored and nothing is accepted back to the sender.
 */
package com.zaldanor.launcher.shortcuts.adapter

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zaldanor.launcher.R
import com.zaldanor.launcher.shortcuts.model.ShortcutData
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser
import com.zaldanor.launcher.shortcuts.usecase.ShortcutIntentParser.CategoryFilter

import javax.inject.Inject

import timber.log.Timber

class ShortcutIntentParserPreOreo @Inject constructor(private val resources: Resources) :
    ShortcutIntentParser {

    override suspend fun parseIntent(intent: Intent, filter: CategoryFilter): ShortcutData? {
        val url = intent.getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)
        val name = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME)
        // The target intent and the name are both required. Without either, nothing is built.
        if (url == null || name == null) {
            Timber.e("Shortcut data missing from intent")
            return null
        }

        // A missing icon falls back to the bundled default globe drawable.
        val icon = intent.getParcelableExtra<Bitmap>(Intent.EXTRA_SHORTCUT_ICON) as Bitmap?
            ?: BitmapFactory.decodeResource(resources, R.drawable.ic_default_globe)

        val uri = url.data
        val packageName = url.`package`
        // A target intent without a data URI still yields a shortcut, with an empty URL.
        val urlString = uri?.toString() ?: ""

        // Only target intents naming an explicit package produce a shortcut. A URI-only intent
        // returns null.
        return if (packageName != null) {
            ShortcutData(packageName, name, urlString, icon)
        } else {
            null
        }
    }
}
