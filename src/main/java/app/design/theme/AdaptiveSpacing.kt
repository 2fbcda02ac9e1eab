/*
 * Holds spacing and padding sizes, each chosen from a compact or a larger value by the expanded
 * flag given at construction.
 */
package app.design.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Stable
class AdaptiveSpacing(private val expanded: Boolean = false) {
    val spacing     = pick(24.dp, 32.dp)
    private val iconSize    = pick(24.dp, 24.dp)
    val startPadding    = pick(16.sp, 16.sp)
    val endPadding      = pick(16.sp, 18.sp)
    val topPadding    = pick(14.sp, 16.sp)
    val bottomPadding    = pick(20.sp, 20.sp)

    /**
     * Leaving out medium makes both sizes equal.
     */
    fun <T> pick(compact: T, medium: T = compact): T =
        if (expanded) medium else compact
}
