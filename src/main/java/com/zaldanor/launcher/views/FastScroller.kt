/*
 * Ties a side scroll bar to a list both ways: touches turn the finger's height into an adapter
 * position and scroll there, and syncWithRecyclerView moves the handle from the list's scroll
 * offset. Until setup runs, the item count reads as 0 and touches are declined.
 */
package com.zaldanor.launcher.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.launcher.R
import com.zaldanor.launcher.adapters.BaseFastScrollerAdapter
import model.Theme

/**
 * Scroll bar beside a list: dragging the handle scrolls the list to the same fraction, and the
 * bubble shows the header string of the row under the finger.
 */
class FastScroller(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var adapter: BaseFastScrollerAdapter<*>? = null
    private var layoutManager: LinearLayoutManager? = null

    private val bubble get() = findViewById<TextView>(R.id.fast_scroller_container)
    private val handle get() = findViewById<ImageView>(R.id.fast_scroller_scroll_bar)

    fun setup(adapter: BaseFastScrollerAdapter<*>, layoutManager: LinearLayoutManager) {
        this.adapter = adapter
        this.layoutManager = layoutManager
        bubble.visibility = View.INVISIBLE
    }

    fun applyTheme(theme: Theme) {
        bubble.setTextColor(theme.backgroundColor)
        bubble.setBackgroundColor(theme.textColor)
        handle.setColorFilter(theme.textColor)
    }

    /** Moves the handle to the list's scroll fraction. */
    fun syncWithRecyclerView(recyclerView: RecyclerView) {
        // A list that fits on screen gives a range of 0 or less, and the fraction falls back to 0
        // rather than dividing by zero.
        val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
        val fraction = if (range > 0) recyclerView.computeVerticalScrollOffset().toFloat() / range else 0f
        handle.y = fraction * (height - handle.height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = adapter?.itemCount ?: 0
        // Returning false on the first touch means the rest of the gesture is not delivered here.
        if (count == 0 || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: a touch at y 300 on a 600-pixel bar over 11 items gives fraction 0.5
                // and position 5; coercing keeps drags past either end on the first or last item.
                val fraction = (event.y / height).coerceIn(0f, 1f)
                val position = (fraction * (count - 1)).toInt()
                layoutManager?.scrollToPositionWithOffset(position, 0)
                handle.y = fraction * (height - handle.height)
                bubble.text = adapter?.getHeaderString(position) ?: ""
                // Centres the bubble on the handle's top edge, clamped inside the view.
                bubble.y = (handle.y - bubble.height / 2).coerceIn(0f, (height - bubble.height).toFloat())
                bubble.visibility = View.VISIBLE
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                bubble.visibility = View.INVISIBLE
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
