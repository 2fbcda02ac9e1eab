/*
 * Callback that forwards a skip to the FlowA presenter.
 */
package com.zaldanor.launcher.activities

import app.onboarding2.FlowAPresenter

class SkipRef(
    private val presenter: FlowAPresenter,
) : () -> Unit {
    override fun invoke() = presenter.skip()
}
