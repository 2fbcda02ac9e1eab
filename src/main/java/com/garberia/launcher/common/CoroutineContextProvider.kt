package com.garberia.launcher.common

/**
 * The dispatchers that the injected classes run on: the same holder as app.intents.ProviderHolder
 * (primary = IO, secondary = Main).
 */
typealias CoroutineContextProvider = app.intents.ProviderHolder
