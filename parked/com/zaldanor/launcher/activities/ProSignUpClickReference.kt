/*
 * Zero-argument function object that forwards to the activity's pro sign-up menu click handler.
 */
package com.zaldanor.launcher.activities

import kotlin.jvm.functions.Function0

internal class ProSignUpClickReference(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onMenuProSignUpClicked()
    }
}
