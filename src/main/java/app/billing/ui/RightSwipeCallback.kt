/*
 * A swipe callback that reports only leftward swipes and no drag directions; onMove returns false,
 * so items never reorder, and subclasses handle onSwiped.
 */
package app.billing.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal abstract class RightSwipeCallback(
    context: Context
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
}
