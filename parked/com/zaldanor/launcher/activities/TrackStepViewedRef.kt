/*
 * Int callback that tells the presenter the given page's step was viewed.
 */
package com.zaldanor.launcher.activities

import app.onboarding2.FlowAPresenter

class TrackStepViewedRef(
    private val presenter: FlowAPresenter,
) : (Int) -> Unit {
    override fun invoke(page: Int) = presenter.trackStepViewed(page)
}
