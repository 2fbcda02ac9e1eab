package com.zaldanor.launcher.activities.settings.homescreen.extensions

import android.os.Handler
import android.os.Looper
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits only ids of buttons becoming checked; unchecks are dropped, and repeats of the same id are
 * collapsed.
 */
fun MaterialButtonToggleGroup.itemChecked(): Flow<Int> = callbackFlow {
    val checkedChangeListener =
        MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) trySend(checkedId)
        }
    addOnButtonCheckedListener(checkedChangeListener)
    awaitClose {
        // Listener removal is posted to the main thread
        Handler(Looper.getMainLooper()).post {
            removeOnButtonCheckedListener(checkedChangeListener)
        }
    }
}.distinctUntilChanged()

/**
 * Every check and uncheck in the group, as the button id and its new checked state.
 */
fun MaterialButtonToggleGroup.checkedChanges(): Flow<Pair<Int, Boolean>> = callbackFlow {
    val listener = MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
        trySend(checkedId to isChecked)
    }
    addOnButtonCheckedListener(listener)
    awaitClose { removeOnButtonCheckedListener(listener) }
}
