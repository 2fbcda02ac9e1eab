/*
 * Sealed set of restore-flow states: Idle and Closed carry no data, while the other four each
 * carry a UiModel, and Error and RestoreSummary also carry a message.
 */
package com.garberia.launcher.settings.backuprestore

sealed interface RestoreState {
    object Idle : RestoreState

    data class Error(
        val message: String,
        val uiModel: UiModel,
    ) : RestoreState

    data class NothingToRestore(
        val uiModel: UiModel,
    ) : RestoreState

    data class Ready(
        val uiModel: UiModel,
    ) : RestoreState

    data class RestoreSummary(
        val message: String,
        val uiModel: UiModel,
    ) : RestoreState

    object Closed : RestoreState
}
