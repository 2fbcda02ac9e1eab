/*
 * Pairs a scroll state with a direction that may be null.
 */
package app.settings

data class ScrollEvent(
    val scrollState: ScrollState,
    val direction: ScrollDirection?
) {
    enum class ScrollState { IDLE, DRAGGING, SETTLING }
    enum class ScrollDirection { UP, DOWN }
}
