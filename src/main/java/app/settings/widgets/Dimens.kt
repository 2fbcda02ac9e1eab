/*
 * A single spacing constant, in density-independent pixels, for widget settings layouts.
 */
package app.settings.widgets

import androidx.compose.ui.unit.dp

/** Spacings of the widgets settings pieces. */
object Dimens {
    /**
     * 16 dp, the medium gap between settings pieces.
     */
    val SpacingMedium = 16.dp
}
