/*
 * Names an overscroll direction: past the bottom, past the top, or none.
 */
package com.garberia.launcher.common.widgets

enum class OverScroll {
    BOTTOM,
    TOP,
    NONE
}
