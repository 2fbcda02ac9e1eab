package com.zaldanor.launcher.activities

import notifications.NotificationPanel

/**
 * Suspend adapter for [NotificationPanel.updateViewState], so list updates
 * can be passed to the panel from a flow.
 */
internal class ViewStateUpdater(
    private val panel: NotificationPanel,
) : suspend (List<BubbleEntity>) -> Unit {
    /**
     * Suspends until the panel finishes the update; each list is passed as received, empty lists
     * included.
     */
    override suspend fun invoke(value: List<BubbleEntity>) {
        panel.updateViewState(value)
    }
}
