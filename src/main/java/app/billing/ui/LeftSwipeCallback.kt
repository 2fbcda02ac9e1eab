/*
 * A swipe callback that reports only rightward swipes and no drag directions; onMove returns
 * false, so items never reorder, and subclasses handle onSwiped.
 */
package app.billing.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal abstract class LeftSwipeCallback(
    context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
}
