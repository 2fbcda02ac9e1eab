package app.intents

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A lazy store for providers.
 */
class ProviderHolder {
    /**
     * Each provider is created on first read only, so building the holder touches no dispatcher.
     */
    val primaryProvider: CoroutineDispatcher by lazy { Dispatchers.IO }
    val secondaryProvider: CoroutineDispatcher by lazy { Dispatchers.Main }
}
