/*
 * Restricts annotated Int values to the seven action codes; with source retention there is no
 * runtime check.
 */
package com.garberia.launcher.values

import androidx.annotation.IntDef

@IntDef(
    NO_OP,
    OPEN_NOTIFICATIONS,
    SHOW_SETTINGS,
    SHOW_APP_LIST,
    SHOW_APP_LIST_SEARCH,
    LOCK_SCREEN,
    LAUNCH_APP,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ActionType
