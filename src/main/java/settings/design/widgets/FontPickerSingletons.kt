/*
 * Holds two composable lambdas that emit nothing, created once as object members.
 */
package settings.design.widgets

import androidx.compose.runtime.Composable

internal object FontPickerSingletons {
    val lambda1: @Composable () -> Unit = { }
    val lambda2: @Composable () -> Unit = { }
}
