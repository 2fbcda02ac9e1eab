package com.zaldanor.launcher.activities.settings.notifications

/**
 * Sealed, so a `when` over its subclasses can be exhaustive without an else branch.
 */
sealed class UiState

/**
 * Settings read from prefs, no one-shot message pending.
 */
internal object Loaded : UiState()

/**
 * The one-shot message of [Active] has been published.
 */
internal object Idle : UiState()
