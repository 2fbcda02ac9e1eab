/*
 * Pairs a scroll state with an optional scroll direction.
 */
package com.garberia.launcher.values

data class ScrollEvent(val scrollState: ScrollState, val direction: Direction?) {
    /**
     * Derived from direction, so a null direction makes this false.
     */
    val canScroll: Boolean get() = this.direction != null

    enum class Direction {
        UP, DOWN
    }

    enum class ScrollState {
        IDLE, DRAGGING, SETTLING
    }
}
