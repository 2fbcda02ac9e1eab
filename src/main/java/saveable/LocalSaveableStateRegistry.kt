/*
 * Exposes a saveable state registry through the composition, along with a factory that builds one.
 */
package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Defaults to null, so readers outside a provider get no registry.
 */
internal val LocalSaveableStateRegistry = staticCompositionLocalOf<SaveableStateRegistry?> { null }

public fun createSaveableStateRegistry(
    restored: Map<String, List<Any?>>?,
    canBeSaved: (Any) -> Boolean
): SaveableStateRegistry {
    return SaveableStateRegistry(restored, canBeSaved)
}
