/*
 * Declares a suspending operation that stores shortcut data and reports success as a Boolean.
 */
package com.zaldanor.launcher.shortcuts.usecase

import com.zaldanor.launcher.shortcuts.model.ShortcutData

interface StoreShortcutUseCase {
    suspend fun storeShortcut(shortcutData: ShortcutData): Boolean
}
