/*
 * Returns the override's creation extras if one is supplied, else the activity's default
 * view-model creation extras.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasOverride: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasOverride?.invoke() ?: activity.defaultViewModelCreationExtras
}
