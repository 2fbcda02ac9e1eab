package com.garberia.launcher.common.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shared flow whose tryEmit succeeds without a collector waiting: one event is buffered and the
 * oldest is dropped when full.
 */
fun <T> mutableSharedFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
