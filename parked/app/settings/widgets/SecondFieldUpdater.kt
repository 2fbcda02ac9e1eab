/*
 * Returns a lambda that passes each new string, together with the MutableState binding, to
 * setText.
 */
package app.settings.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SecondFieldUpdater(
    binding: MutableState<String>
): (String) -> Unit {
    return { value ->
        setText(binding, value)
    }
}
