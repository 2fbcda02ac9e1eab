/*
 * Returns a do-nothing () -> Unit lambda, and can be called only from composable code.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable

@Composable
fun EmptyAction() = {}
