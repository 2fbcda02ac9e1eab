/*
 * Zero-argument callback that makes the activity start observing its initialization result when
 * invoked.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.functions.Function0

internal class InitializationObserverStarter(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startObservingInitializationResult()
    }
}
