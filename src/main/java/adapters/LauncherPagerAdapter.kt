/*
 * Feeds a fixed set of page views, built elsewhere, to a RecyclerView-based pager. Each holder is
 * an empty full-size frame, and binding moves the page view into it. addPage and removePage change
 * the list and send exact insert and remove notices. Stable ids tied to each view object let the
 * pager keep existing pages when the list shifts.
 */
package adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The launcher pager's pages, which are views built once by the activity. Each page sits in its
 * own frame; adding or removing a page keeps the other pages' views.
 */
class LauncherPagerAdapter(pages: List<ViewGroup>) : RecyclerView.Adapter<LauncherPagerAdapter.PageHolder>() {

    class PageHolder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    /**
     * A mutable copy, so adding or removing pages never touches the caller's list.
     */
    private val pages = pages.toMutableList()

    init {
        setHasStableIds(true)
    }

    fun positionOf(page: ViewGroup): Int = pages.indexOf(page)

    fun addPage(page: ViewGroup, index: Int) {
        // The index must lie between 0 and the current size, or add throws.
        pages.add(index, page)
        notifyItemInserted(index)
    }

    fun removePage(page: ViewGroup) {
        val index = pages.indexOf(page)
        if (index == -1) return
        pages.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = pages.size

    /**
     * The id follows the view object, not its position, so a page keeps its id when another page
     * is inserted before it.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(pages[position]).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(frame)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        // If the page is already in this frame, the bind is a no-op. Otherwise it is detached from
        // its old parent first, because a view with a parent cannot be added again.
        if (page.parent === holder.frame) return
        (page.parent as? ViewGroup)?.removeView(page)
        holder.frame.removeAllViews()
        holder.frame.addView(page, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
