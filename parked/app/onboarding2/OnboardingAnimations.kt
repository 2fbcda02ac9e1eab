/*
 * Reveals the parts of a details panel in timed stages. playIntroAnimations posts three steps on
 * the root view's queue: the logo step on the next pass, the bottom step after 1000 ms and the
 * sub-header step after 1200 ms. So the bottom runs before the sub-header, although it is
 * scheduled later. Each step configures an object from r_2, passes it with a parent view to p_2.b,
 * then makes views visible. showFinalState applies the same end state at once, and revealSkipTour
 * handles secondValue on its own.
 */
package app.onboarding2

import R1.c_2
import R1.d_2
import R1.m_2
import R1.p_2
import R1.r_2
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.ui.binding.DetailsPanelBinding
import t1.b_2

private fun DetailsPanelBinding.scheduleLogoAnimation() {
    root.post { animateLogo() }
}

private fun DetailsPanelBinding.animateLogo() {
    val transitionSet =
        r_2().apply {
            b0(1200L)
            l0(d_2(1))
            b(subtitleView)
        }

    p_2.b(root, transitionSet)
    subtitleView.visibility = View.VISIBLE
}

private fun DetailsPanelBinding.scheduleSubHeaderAnimation() {
    root.postDelayed({ animateSubHeader() }, 1200L)
}

private fun DetailsPanelBinding.animateSubHeader() {
    val transitionSet =
        r_2().apply {
            t0(0)
            l0(c_2())
            l0(d_2(1))
            b0(300L)
            d0(b_2())
        }

    p_2.b(rowLayout, transitionSet)

    // Reassigning layoutParams, not just mutating the height, makes the view request a new layout
    // so that WRAP_CONTENT takes effect.
    frameLayout.layoutParams =
        frameLayout.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

    firstValue.visibility = View.VISIBLE
}

private fun DetailsPanelBinding.scheduleBottomAnimation() {
    root.postDelayed({ animateBottom() }, 1000L)
}

private fun DetailsPanelBinding.animateBottom() {
    val transitionSet =
        r_2().apply {
            l0(d_2(1))
            l0(m_2(Gravity.BOTTOM))
            b0(1500L)
            t0(0)
            d0(DecelerateInterpolator())
        }

    p_2.b(container, transitionSet)
    footerText.visibility = View.VISIBLE
    titleView.visibility = View.VISIBLE
    thirdValue.visibility = View.VISIBLE
}

fun DetailsPanelBinding.revealSkipTour(isAutoAdvancing: Boolean) {
    // Returns early once secondValue is visible. Without auto-advance it appears at once;
    // otherwise it appears after a 2800 ms post.
    if (secondValue.visibility == View.VISIBLE) return

    if (!isAutoAdvancing) {
        secondValue.visibility = View.VISIBLE
        return
    }

    root.postDelayed({ animateSkipTour() }, 2800L)
}

private fun DetailsPanelBinding.animateSkipTour() {
    val transitionSet =
        r_2().apply {
            l0(d_2(1))
            b0(300L)
            d0(DecelerateInterpolator())
        }

    p_2.b(container, transitionSet)
    secondValue.visibility = View.VISIBLE
}

fun DetailsPanelBinding.playIntroAnimations() {
    scheduleLogoAnimation()
    scheduleSubHeaderAnimation()
    scheduleBottomAnimation()
}

/**
 * Skips all delays and leaves secondValue untouched.
 */
fun DetailsPanelBinding.showFinalState() {
    subtitleView.visibility = View.VISIBLE
    frameLayout.layoutParams =
        frameLayout.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    firstValue.visibility = View.VISIBLE

    footerText.visibility = View.VISIBLE
    titleView.visibility = View.VISIBLE
    thirdValue.visibility = View.VISIBLE
}
