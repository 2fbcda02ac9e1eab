/*
 * Ignores the Boolean it receives. It logs, tells the activity the check passed, then refreshes
 * the launcher with false.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.functions.Function1

internal class PassedOnceCallback(private val activity: LauncherActivity) : Function1<Boolean, Unit> {
    override fun invoke(passed: Boolean) {
        V9.a_2.a.a("Passed ONCE")
        activity.onCheckPassed()
        activity.refreshLauncher(false)
    }
}
