/*
 * Supplies the activity's own view-model store whenever invoked, tying created view models to it.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFallback(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
