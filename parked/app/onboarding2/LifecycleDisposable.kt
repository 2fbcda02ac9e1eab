/*
 * Calling a() hands the stored observer to the owner lifecycle's d, then calls release() on the
 * PlaybackController.
 */
package app.onboarding2

import L.G_2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.s_2

class LifecycleDisposable(
    private val owner: LifecycleOwner,
    private val observer: s_2,
    private val composeCleanup: PlaybackController,
) : G_2 {
    override fun a() {
        owner.lifecycle.d(observer)
        composeCleanup.release()
    }
}
