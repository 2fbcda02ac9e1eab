/*
 * Supplies view-model creation extras: the override's result when an override is given, otherwise
 * the activity's defaults.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback(
    private val extrasOverride: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasOverride?.invoke() ?: activity.defaultViewModelCreationExtras
}
