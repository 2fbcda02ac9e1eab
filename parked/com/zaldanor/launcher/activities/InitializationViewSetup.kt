/*
 * Shows the initialization view inside a container found by resource id. It hands the helper a
 * starter that begins observing the initialization result.
 */
package com.zaldanor.launcher.activities

import android.view.ViewGroup
import kotlin.jvm.functions.Function0

internal class InitializationViewSetup(private val activity: LauncherActivity) : Function0<Unit> {
    override fun invoke() {
        val helper = activity.initializationViewHelper
        val container = activity.findViewById<ViewGroup>(2131362181)
        helper.show(activity, container, InitializationObserverStarter(activity))
    }
}
