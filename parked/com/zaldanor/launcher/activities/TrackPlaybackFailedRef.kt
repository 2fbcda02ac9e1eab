/*
 * Int callback that tells the presenter video playback failed on that page.
 */
package com.zaldanor.launcher.activities

import app.onboarding2.FlowAPresenter

class TrackPlaybackFailedRef(
    private val presenter: FlowAPresenter,
) : (Int) -> Unit {
    override fun invoke(page: Int) = presenter.trackVideoPlaybackFailed(page)
}
