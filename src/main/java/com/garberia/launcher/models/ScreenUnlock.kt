/*
 * Pairs a date string with an integer count as one immutable value.
 */
package com.garberia.launcher.models

data class ScreenUnlock (
        val date: String,
        val count: Int
)
