package com.garberia.launcher.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine contexts work is run on.
 */
class CoroutineContextProvider {
    val IO: CoroutineContext = Dispatchers.IO
}
