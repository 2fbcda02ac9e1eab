/*
 * Int callback that forwards a page index to the presenter's moveToStep.
 */
package com.zaldanor.launcher.activities

import app.onboarding2.FlowAPresenter

class MoveToStepRef(
    private val presenter: FlowAPresenter,
) : (Int) -> Unit {
    override fun invoke(page: Int) = presenter.moveToStep(page)
}
