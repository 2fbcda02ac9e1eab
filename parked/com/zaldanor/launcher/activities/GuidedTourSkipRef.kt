/*
 * Exposes the view model's guided-tour skip as a no-argument callback.
 */
package com.zaldanor.launcher.activities

import app.viewmodels.LauncherViewModel

class GuidedTourSkipRef(
    private val viewModel: LauncherViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.guidedTourSkip()
}
