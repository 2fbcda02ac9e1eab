/*
 * Describes one guided-tour overlay: a string-resource message, a raw-resource animation, their
 * alignments, and an arrow's rotation and alignment, shifted by an offset defaulting to zero.
 */
package app.onboarding

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

data class GuidedTourItem(
    @StringRes val messageRes: Int,
    val messagePosition: Alignment,
    val arrowRotation: Float,
    val arrowPosition: Alignment,
    @RawRes val gifRes: Int,
    val gifPosition: Alignment,
    val offset: DpOffset = DpOffset(0.dp, 0.dp)
)
