package app.either

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

// Values of this flow arrive as Left, values of the other flow as Right.
fun Flow<Any?>.mergeEither(other: Flow<Any?>): Flow<Either> = channelFlow<Either> {
    // Both flows are collected concurrently, so Left and Right interleave; buffer(0) makes each
    // send wait for the collector.
    launch {
        this@mergeEither.collect { send(Either.Left(it)) }
    }

    launch {
        other.collect { send(Either.Right(it)) }
    }
}.buffer(0)
