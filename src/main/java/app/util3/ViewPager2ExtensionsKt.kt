/*
 * Makes the pager's inner RecyclerView unable to take focus itself, while its child views can
 * still take focus.
 */
package app.util3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableRecyclerFocus() {
    // Does nothing unless the pager's first child is a RecyclerView.
    val recyclerView = this.getChildAt(0) as? RecyclerView ?: return
    recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    recyclerView.isFocusable = false
    recyclerView.isFocusableInTouchMode = false
}
