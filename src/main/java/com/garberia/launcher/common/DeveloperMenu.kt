/*
 * Attaches a developer menu to an activity, anchored to a view and scoped by a lifecycle owner.
 */
package com.garberia.launcher.common

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Hooks a developer menu into a screen.
 */
fun interface DeveloperMenu {
    fun attach(activity: Activity, anchor: View, lifecycleOwner: LifecycleOwner)
}
