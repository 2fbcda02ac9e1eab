/*
 * Stand-in for Store4 4.0.5's internal StoreDefaults: the shipped class calls Duration.hours(Int),
 * which the Kotlin 2 standard library no longer has, so every StoreBuilder failed with
 * NoSuchMethodError. Same members and values (a 24-hour, 100-entry memory cache), built with the
 * current Duration API; this class shadows the jar's copy on the class path.
 */
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal object StoreDefaults {
    val cacheTTL: Duration = 24.hours
    val cacheSize: Long = 100
    val memoryPolicy: MemoryPolicy<Any, Any> =
        MemoryPolicy.builder<Any, Any>().setMaxSize(cacheSize).setExpireAfterWrite(cacheTTL).build()
}
