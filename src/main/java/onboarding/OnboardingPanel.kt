/*
 * Moves the first-run panel's views from invisible to visible through delayed transitions on the
 * onboarding container, posted on the root view's queue. One setup function is called per panel,
 * and showContinueButton is called later to reveal the last button.
 */
package onboarding

import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.zaldanor.launcher.databinding.ActivityOnboardingFirstBinding

/**
 * The first-run panel's entrance, timed as the intro animations in app.onboarding2: the headline
 * fades in over 1200 ms, the privacy line and skip button slide up from 1000 ms and the subhead
 * fades in at 1200 ms. The continue button waits for [showContinueButton].
 */
fun ActivityOnboardingFirstBinding.setUpDefaultOnboarding() {
    // All five start invisible so each later reveal has a change to animate, the continue button
    // included.
    listOf(screenHeadline, screenSubhead, privacyPolicy, skipButton, getStartedBtn).forEach { it.visibility = View.INVISIBLE }
    // Posted so the first reveal runs from the queue after setup has returned.
    root.post { reveal(Fade().setDuration(1200L), screenHeadline) }
    root.postDelayed({ reveal(Fade().setDuration(300L), screenSubhead) }, 1200L)
    root.postDelayed({
        // Starting at 1000 ms and lasting 1500 ms, this set ends at about 2500 ms, well after the
        // subhead's fade from 1200 to 1500 ms.
        reveal(TransitionSet().addTransition(Fade()).addTransition(Slide(Gravity.BOTTOM)).setDuration(1500L), privacyPolicy, skipButton)
    }, 1000L)
}

/**
 * E-ink screens get the panel's end state at once, without transitions; the continue button still
 * waits for [showContinueButton].
 */
fun ActivityOnboardingFirstBinding.setUpEinkOnboarding() {
    listOf(screenHeadline, screenSubhead, privacyPolicy, skipButton).forEach { it.visibility = View.VISIBLE }
    getStartedBtn.visibility = View.INVISIBLE
}

/**
 * Does nothing if the button already shows; animated, it fades in after 2800 ms, otherwise it
 * shows at once.
 */
fun ActivityOnboardingFirstBinding.showContinueButton(animate: Boolean) {
    if (getStartedBtn.visibility == View.VISIBLE) return
    if (!animate) {
        getStartedBtn.visibility = View.VISIBLE
        return
    }
    // The 2800 ms delay counts from this call, not from panel setup.
    root.postDelayed({ reveal(Fade().setDuration(300L), getStartedBtn) }, 2800L)
}

private fun ActivityOnboardingFirstBinding.reveal(transition: Transition, vararg views: View) {
    // beginDelayedTransition records the container now and animates the visibility changes made on
    // the next line, so these two steps must stay in this order.
    TransitionManager.beginDelayedTransition(onboardingContainer, transition.setInterpolator(DecelerateInterpolator()))
    views.forEach { it.visibility = View.VISIBLE }
}
