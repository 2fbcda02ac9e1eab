/*
 * Re-evaluated on every call: a non-null override decides the extras, and a null one falls back to
 * the activity's defaults.
 */
package com.zaldanor.launcher.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback2(
    private val extrasOverride: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasOverride?.invoke() ?: activity.defaultViewModelCreationExtras
}
