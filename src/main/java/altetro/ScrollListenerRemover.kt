/*
 * Removes the given scroll listener from its view when the callback flow closes.
 */
package altetro

import androidx.recyclerview.widget.RecyclerView

internal class ScrollListenerRemover(
private val view: RecyclerView,
private val listener: RecyclerView.OnScrollListener
): Function0<Unit> {
override fun invoke() {
view.removeOnScrollListener(listener)
}}
