/*
 * A state-list background in one color: a filled shape when pressed or checked, otherwise an
 * outline with a 2-pixel stroke. Both drawables are mutated first, so tinting does not change
 * other users of the same resources.
 */
package app.billing.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.javax.tools.onesec.R

class TintedStateDrawable(context: Context, @ColorInt color: Int) : StateListDrawable() {

    init {
        val drawableFilled = ContextCompat.getDrawable(context, R.drawable.lt_spin_anim)?.mutate()
        val drawableStroke = ContextCompat.getDrawable(context, R.drawable.magnify_drawable)?.mutate() as GradientDrawable

        drawableFilled?.setTint(color)
        drawableStroke.setStroke(2, color)

        // The first matching state wins, so a checked but unpressed view gets the filled shape
        // before the not-pressed rule is reached.
        addState(intArrayOf(android.R.attr.state_pressed), drawableFilled)
        addState(intArrayOf(android.R.attr.state_checked), drawableFilled)
        addState(intArrayOf(-android.R.attr.state_pressed), drawableStroke)
    }
}
