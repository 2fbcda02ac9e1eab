/*
 * Returns the activity's default view-model factory each time it is invoked, wherever a factory
 * supplier is expected.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
