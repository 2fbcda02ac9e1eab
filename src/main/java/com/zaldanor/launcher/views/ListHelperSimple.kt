package com.zaldanor.launcher.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.models.AppInfo

/**
 * Drag (and, when [swipeEnabled], swipe) callback for a list whose adapter is an
 * [ItemTouchHelperAdapter]. Drags are started by the list through [ItemTouchHelperController], not
 * by a long press, which opens the item menu.
 */
class ListHelperSimple(
    private val adapter: ItemTouchHelperAdapter,
    private val swipeEnabled: Boolean
) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperController {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder, appInfo: AppInfo)
    }

    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onItemDismiss(position: Int)
    }

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = swipeEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            if (swipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }
}
