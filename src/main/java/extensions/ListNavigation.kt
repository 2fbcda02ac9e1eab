package extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util3.focusFirstVisibleItem
import app.util3.focusLastVisibleItem

/**
 * Moves focus to the item after the focused one; with no item focused, the first visible item
 * takes focus. Returns false at the end of the list.
 */
fun RecyclerView.focusNext(): Boolean = moveFocus(1)

/**
 * Moves focus to the item before the focused one; with no item focused, the last visible item
 * takes focus. Returns false at the start of the list.
 */
fun RecyclerView.focusPrevious(): Boolean = moveFocus(-1)

private fun RecyclerView.moveFocus(step: Int): Boolean {
    val focused = focusedChild ?: return if (step > 0) focusFirstVisibleItem() else focusLastVisibleItem()
    val target = getChildAdapterPosition(focused) + step
    val count = adapter?.itemCount ?: 0
    if (target < 0 || target >= count) return false
    scrollToPosition(target)
    val holder = findViewHolderForAdapterPosition(target)
    if (holder != null) return holder.itemView.requestFocus()
    post { findViewHolderForAdapterPosition(target)?.itemView?.requestFocus() }
    return true
}

/**
 * Makes a page swipe need a longer drag, so a list's vertical scroll is not taken for a page
 * change: the pager's inner list gets four times its touch slop.
 */
fun ViewPager2.reduceDragSensitivity() {
    val recyclerView = getChildAt(0) as? RecyclerView ?: return
    runCatching {
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        touchSlop.set(recyclerView, touchSlop.getInt(recyclerView) * 4)
    }
}
