package app.intents

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A lazy store for providers.
 */
class ProviderHolder {
    /**
     * Each provider is created on first read only, so building the holder triggers no Dispatchers
     * call.
     */
    val primaryProvider: CoroutineDispatcher by lazy { Dispatchers.IO }
    val secondaryProvider: CoroutineDispatcher by lazy { Dispatchers.Main }
}
