package app.intents

import L7.g_2
import o9.Y_2

/**
 * A lazy store for providers.
 */
class ProviderHolder {
    /**
     * Each provider is created on first read only, so building the holder triggers no Y_2 call.
     */
    val primaryProvider: g_2 by lazy { Y_2.b() }
    val secondaryProvider: g_2 by lazy { Y_2.c() }
}
