/*
 * Draws a solid black line as wide as its parent, with height defaulting to 1 dp converted to
 * pixels and set through LinearLayout params.
 */
package app.billing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import units.dpToPx

internal class SeparatorView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    height: Int = 1.dpToPx()
) : View(context, attrs) {

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)

        setBackgroundColor(resources.getColor(android.R.color.black, null))
    }
}
