package keys

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Left and right on the D-pad move the launcher pager one page, within its pages, and then focus
 * the new page's list.
 */
class PagerKeyHandler(
    private val pager: ViewPager2,
    private val adapter: RecyclerView.Adapter<*>,
    private val focusCurrentList: () -> Unit
) {

    /**
     * Returns false when the key is not left or right, or when the pager is already at that end.
     */
    fun handlePageKey(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val step = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> return false
        }
        val target = pager.currentItem + step
        if (target < 0 || target >= adapter.itemCount) return false
        pager.setCurrentItem(target, true)
        pager.post { focusCurrentList() }
        return true
    }

    /**
     * A page key the pager takes is consumed; any other event goes to the fallback dispatch.
     */
    fun dispatch(event: KeyEvent, fallback: (KeyEvent) -> Boolean): Boolean {
        return handlePageKey(event) || fallback(event)
    }
}
