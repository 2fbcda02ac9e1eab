/*
 * Turns change callbacks into a cold flow: each collection registers its own listener, sends the
 * store on every changed key, unregisters when collection ends, and emits nothing beforehand.
 */
package com.zaldanor.launcher.prefs.extensions

import android.content.SharedPreferences

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SharedPreferences.asFlow(): Flow<SharedPreferences> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
        trySend(prefs!!) // emit this value through
    }
    registerOnSharedPreferenceChangeListener(listener)
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}
