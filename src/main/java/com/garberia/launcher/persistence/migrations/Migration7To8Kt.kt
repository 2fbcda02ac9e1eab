/*
 * Preference keys and the wrap bound that Migration7To8 uses to shift each stored font selection
 * index by one.
 */
@file:JvmName("Migration7To8Kt")

package com.garberia.launcher.persistence.migrations

internal const val HOME_SCREEN_FONT_SELECTION_INDEX = "prefs.FONT_SELECTION_INDEX"

internal const val NOTIFICATIONS_FONT_SELECTION_INDEX = "prefs.NOTIFICATIONS_FONT_SELECTION_INDEX"

internal const val APPS_LIST_FONT_SELECTION_INDEX = "prefs.APPS_LIST_FONT_SELECTION_INDEX"

/**
 * Wrap bound for the shifted index, so a stored 5 becomes (5 + 1) % 6 = 0.
 */
internal const val FONT_LIST_END_IDX = 6
