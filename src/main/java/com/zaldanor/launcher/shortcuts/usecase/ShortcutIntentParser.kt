/*
 * Declares a suspending parser that turns an Intent into shortcut data, or null, limited by a
 * category filter.
 */
package com.zaldanor.launcher.shortcuts.usecase

import android.content.Intent
import com.zaldanor.launcher.shortcuts.model.ShortcutData

interface ShortcutIntentParser {
    suspend fun parseIntent(intent: Intent, filter: CategoryFilter): ShortcutData?
    
    enum class CategoryFilter {
        ALL,
        BROWSER,
    }
}
