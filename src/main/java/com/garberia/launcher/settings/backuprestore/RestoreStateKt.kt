/*
 * Helpers on RestoreState: one pulls out its UiModel, the other tests for the Closed state.
 */
package com.garberia.launcher.settings.backuprestore

fun RestoreState.toUiModel(): UiModel? = when (this) {
    is RestoreState.Error -> uiModel
    is RestoreState.NothingToRestore -> uiModel
    is RestoreState.Ready -> uiModel
    is RestoreState.RestoreSummary -> uiModel
    // Idle and Closed hold no UiModel, so callers get null.
    RestoreState.Idle,
    RestoreState.Closed,
    -> null
}

fun RestoreState.isClosed(): Boolean = this is RestoreState.Closed
