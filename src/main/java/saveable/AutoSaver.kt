/*
 * Builds Compose savers from a pair of lambdas, plus one identity saver that is shared by every
 * type.
 */
package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

public fun <Original : Any, Saveable : Any> createSaver(
    saveFn: SaverScope.(Original) -> Saveable?,
    restoreFn: (Saveable) -> Original?
): Saver<Original, Saveable> {
    return object : Saver<Original, Saveable> {
        /**
         * The lambda receives the scope as its receiver, so it can call canBeSaved. Returning null
         * saves nothing.
         */
        override fun SaverScope.save(value: Original): Saveable? = saveFn(this, value)
        override fun restore(value: Saveable): Original? = restoreFn(value)
    }
}

private val AutoSaver = createSaver<Any, Any>(
    saveFn = { it },
    restoreFn = { it }
)

/**
 * The cast is unchecked, but the identity lambdas never inspect the type, so a single instance
 * serves every T.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> autoSaver(): Saver<T, Any> = AutoSaver as Saver<T, Any>
