package com.zaldanor.launcher.views

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garberia.launcher.models.AppInfo

/**
 * Drags list rows up and down: the adapter ([ItemMoveListener]) decides which moves it takes, and
 * the list's owner ([ItemDragListener]) starts a drag when a movable row is touched.
 */
class ItemDragHelper(private val listener: ItemMoveListener) : ItemTouchHelper.Callback() {

    interface ItemDragListener {
        fun onDragStart(viewHolder: RecyclerView.ViewHolder, appInfo: AppInfo?)
    }

    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onItemDismiss(position: Int)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        listener.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onItemDismiss(viewHolder.bindingAdapterPosition)
    }
}
