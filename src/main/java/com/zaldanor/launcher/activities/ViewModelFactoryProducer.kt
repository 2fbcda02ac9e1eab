/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked. The property
 * is read at call time, not at construction.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
