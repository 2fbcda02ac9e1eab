package com.garberia.launcher.values

/**
 * Action codes are plain ints; keep values unique and in step with ActionType.
 */
const val NO_OP = 0
const val OPEN_NOTIFICATIONS = 1
const val SHOW_SETTINGS = 2
const val SHOW_APP_LIST = 3
const val SHOW_APP_LIST_SEARCH = 4
const val LOCK_SCREEN = 5
const val LAUNCH_APP = 6

/** A gesture's action: one of the codes above. */
data class Action(@ActionType val type: Int)
