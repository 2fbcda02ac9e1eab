package com.zaldanor.launcher.views.common

/**
 * Which part of the apps list a "move" from the long-press menu makes draggable.
 */
enum class ReorderAction { RecentSection, FolderSection, PinnedSection, FolderToggle, Unchanged }
