/*
 * Hosts a mutable list of ready-made views as RecyclerView pages. Each view is placed into a
 * full-size FrameLayout container at bind time, and the container is emptied again on recycle.
 * addView and removeView change the list, send the matching insert or remove notification and
 * return the index they used. Item ids come from each view's identity hash, so an id stays with
 * the view instance as it moves. pageListener forwards ViewPager2 page callbacks to each ViewPager
 * listener in pageChangeListeners.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.CopyOnWriteArrayList

class ViewListAdapter(views: List<View>) : RecyclerView.Adapter<ViewListAdapter.ContainerHolder>() {

    /**
     * A separate copy, so the edits made by addView and removeView do not touch the caller's list.
     */
    private val views: MutableList<View> = views.toMutableList()

    init {
        setHasStableIds(true) // Ids come from getItemId
    }

    /**
     * The copy-on-write list lets the forwarding loops iterate while listeners are added or
     * removed, without a ConcurrentModificationException.
     */
    private val pageChangeListeners = CopyOnWriteArrayList<ViewPager.OnPageChangeListener>()

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageChangeListeners.forEach { it.onPageSelected(position) }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            pageChangeListeners.forEach {
                it.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            pageChangeListeners.forEach { it.onPageScrollStateChanged(state) }
        }
    }

    /**
     * Walks the tree depth-first and tells each ViewGroup's LayoutTransition, where present, not
     * to animate its ancestors. A non-group view ends the recursion.
     */
    private fun disableLayoutTransitions(view: View) {
        if (view is ViewGroup) {
            view.layoutTransition?.setAnimateParentHierarchy(false)
            repeat(view.childCount) { index ->
                disableLayoutTransitions(view.getChildAt(index))
            }
        }
    }

    override fun onViewRecycled(holder: ContainerHolder) {
        // Clean up the holder before recycling
        holder.container.removeAllViews()
        // Emptying the container releases the page view, so another holder can take it as its
        // child.
        super.onViewRecycled(holder)
    }

    fun addView(view: View, position: Int): Int {
        // An out-of-range position is clamped. For example, with 3 views, position 7 becomes 3 (an
        // append) and -2 becomes 0. The clamped index is returned.
        val clampedPosition = position.coerceIn(0, views.size)
        views.add(clampedPosition, view)
        notifyItemInserted(clampedPosition)
        return clampedPosition
    }

    /**
     * Returns -1 when the view is not in the list.
     */
    fun indexOfView(view: View) = views.indexOf(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // This will prevent random pages from being saved in the restore state bundle.
            isSaveFromParentEnabled = false
        }
        return ContainerHolder(container)
    }

    override fun onBindViewHolder(holder: ContainerHolder, position: Int) {
        // A view can have only one parent, so it is detached from any earlier container first;
        // otherwise addView below would throw.
        val view = views[position]

        // Remove from current parent if it has one
        (view.parent as? ViewGroup)?.removeView(view)

        // Clear the container and add the view
        if (holder.container.childCount != 0) {
            holder.container.removeAllViews()
        }
        holder.container.addView(view)

        // Keep layout transitions from animating the parent hierarchy
        disableLayoutTransitions(holder.itemView)
    }

    /**
     * When the view is absent, returns -1 and sends no notification; otherwise returns the index
     * it was removed from.
     */
    fun removeView(view: View): Int {
        val index = views.indexOf(view)
        if (index == -1) {
            return -1
        }
        views.removeAt(index)
        notifyItemRemoved(index)
        return index
    }

    override fun getItemCount(): Int = views.size

    // Stable id per view instance
    override fun getItemId(position: Int): Long = System.identityHashCode(views[position]).toLong()

    /**
     * The container is the holder's item view, so binding and recycling work on it directly.
     */
    class ContainerHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)
}
