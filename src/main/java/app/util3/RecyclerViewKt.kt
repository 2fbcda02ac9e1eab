/*
 * Moves focus to the first or last visible row of a RecyclerView backed by a LinearLayoutManager.
 * Fully visible rows are preferred, and the result says whether focus was taken.
 */
package app.util3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.focusFirstVisibleItem(): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager ?: return false
    // If no row is fully visible, a partly visible one is used. If that is also NO_POSITION (-1),
    // coerceAtLeast turns it into 0.
    val firstChild = layoutManager.findFirstCompletelyVisibleItemPosition().let {
        if (it == RecyclerView.NO_POSITION) layoutManager.findFirstVisibleItemPosition() else it
    }
    val itemToFocus = firstChild.coerceAtLeast(0)
    // False when no view holder is bound at that position or the view refuses focus.
    return findViewHolderForAdapterPosition(itemToFocus)?.itemView?.requestFocus() ?: false
}

fun RecyclerView.focusLastVisibleItem(): Boolean {
    val layoutManager = layoutManager as? LinearLayoutManager
        ?: return false
    val lastChild = layoutManager.findLastCompletelyVisibleItemPosition().let {
        if (it == RecyclerView.NO_POSITION) layoutManager.findLastVisibleItemPosition() else it
    }
    val itemToFocus = lastChild.coerceAtLeast(0)
    return findViewHolderForAdapterPosition(itemToFocus)?.itemView?.requestFocus() ?: false
}
