package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list rows: [spacing] pixels below each row and [top] pixels above it.
 */
class SpacingItemDecoration(private val spacing: Int, private val top: Int = spacing) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = top
        outRect.bottom = spacing
    }
}
