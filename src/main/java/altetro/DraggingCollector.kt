/*
 * Passes on only scroll events whose state is DRAGGING and drops every other event.
 */
package altetro

import app.settings.ScrollEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DraggingCollector(private val downstream: FlowCollector<ScrollEvent>) : FlowCollector<ScrollEvent> {
override suspend fun emit(value: ScrollEvent) {
if ((value.scrollState == (ScrollEvent.ScrollState.DRAGGING)) ) {
    downstream.emit(value)
}
}}
