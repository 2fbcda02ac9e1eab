package com.zaldanor.launcher.activities.settings.notifications

/**
 * Sealed, so a `when` over its subclasses can be exhaustive without an else branch.
 */
sealed class UiState
