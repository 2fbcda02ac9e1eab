package com.zaldanor.launcher.views.common

/**
 * Markers telling which kind of list is being reordered.
 */
interface ReOrder {
    data object ReOrderFolderApp : ReOrder

    data object ReOrderRecentApp : ReOrder

    data object ReOrderPinnedApp : ReOrder

    data object ReOrderHomeScreenApp : ReOrder

    data object ReOrderFolder : ReOrder
}
