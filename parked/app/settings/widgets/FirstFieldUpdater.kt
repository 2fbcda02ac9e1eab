/*
 * Returns a lambda that passes each new string, together with the given MutableState binding, to
 * setCoordinate.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun FirstFieldUpdater(
    binding: MutableState<String>
): (String) -> Unit {
    return { value ->
        setCoordinate(binding, value)
    }
}
