package com.zaldanor.launcher.viewmodel

import com.zaldanor.launcher.views.LauncherListView

/**
 * Determines if the add apps widget should be shown
 */
internal object ShowAddAppsFilter: (Long) -> Boolean {
    /**
     * Strictly less than, so the widget hides once the folder holds exactly MAX_ITEMS.
     */
    override operator fun invoke(numberFolderItems: Long): Boolean {
        return numberFolderItems < LauncherListView.MAX_ITEMS
    }
}
