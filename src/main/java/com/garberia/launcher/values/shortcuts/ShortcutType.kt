package com.garberia.launcher.values.shortcuts

/**
 * What an AppInfo row stands for: an installed app (NONE) or a pinned shortcut from a browser or
 * another app. The database stores the ordinal, and the old webShortcut flag (1) becomes BROWSER,
 * so the order is fixed.
 */
enum class ShortcutType {
    NONE,
    BROWSER,
    APP
}
