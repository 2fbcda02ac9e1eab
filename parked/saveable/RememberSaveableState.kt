/*
 * Keeps one saveable state holder across recomposition and state restoration, using the holder's
 * own Saver.
 */
package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun rememberSaveableStateHolder(): SaveableStateHolder = rememberSaveable(saver = SaveableStateHolderImpl.Saver) {
    SaveableStateHolderImpl()
}.also {
    // Runs on every recomposition and passes the enclosing registry, which is null when none is
    // provided.
    it.setRegistry(LocalSaveableStateRegistry.current)
}
