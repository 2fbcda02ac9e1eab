/*
 * Starts a coroutine in the given scope that runs ThemeManager's change-event dispatch on the main
 * thread, and returns its Job.
 */
package com.zaldanor.launcher.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchDispatchChangeEvents(): Job =
    launch(Dispatchers.Main) {
        ThemeManager.dispatchChangeEvents()
    }
