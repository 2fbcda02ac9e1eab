/*
 * Full-screen loading overlay with a spinner frame and a message, showing either one text through
 * showText or a timed sequence through showTexts. showTexts calls itself through showNextText
 * every 3000 ms, dropping the first text each time. On the last text it fades the spinner frame
 * out, and 1000 ms later it runs the caller's end action and hides. hide fades the whole view out,
 * then resets visibility, alpha and the message to defaultText so the next showing starts from the
 * same state.
 */
package com.zaldanor.launcher.views.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.remote.ThemeManager
import app.ui.binding.LoadingOverlayBinding
import android.view.LayoutInflater
import app.util3.applyOrientationPaddings
import com.zaldanor.launcher.R

class LoaderModal(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding =
        LoadingOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    private var defaultText = context.getString(R.string.take_it_slow)

    fun applyTheme() {
        val theme = ThemeManager.activeTheme

        binding.messageView.setTextColor(theme.textColor)
    }

    fun showText(text: String = defaultText, animated: Boolean = true) {

        with(binding) {
            // When animated, alpha is set to 0 right after the fade to 1 is started, so the frame
            // fades in from transparent.
            contentFrame.alpha = if (animated) {
                contentFrame.animate().alpha(1f)
                0f
            } else {
                1f
            }

            contentFrame.visibility = VISIBLE

            messageView.text = text

            visibility = VISIBLE
        }
    }

    // 0) if the array has one item, display that item for however long it takes to transition in and out
    // 1) if the array has multiple items, transition to each item one by one for a period of time
    // 1a) after showing the last text item, animate the loading dots away
    fun showTexts(vararg texts: String, withEndAction: () -> Unit) {

        with(binding) {
            // texts needs at least one item, because an empty call throws here.
            val currentText = texts[0]
            visibility = VISIBLE

            // Example: for A, B, C, A shows at once, B at 3 s and C at 6 s; C is the last, so the
            // spinner fades and the end action runs about 1 s later.
            if (texts.size > 1) {
                val remainingTexts = texts.drop(1).toTypedArray()

                postDelayed({
                    showNextText(remainingTexts, withEndAction)
                }, 3000L)
            } else { // last text item is being shown
                hideSpinnerThen(this, withEndAction)
            }

            // Fades the old message out before swapping in the new text and fading back in, so
            // each change crossfades.
            messageView.animate().alpha(0f).withEndAction {

                showTextFadeIn(this, currentText)
            }
        }
    }

    private fun hideSpinnerThen(overlay: LoadingOverlayBinding, withEndAction: () -> Unit) {

        fadeOutSpinner(overlay)

        postDelayed({
            runThenHide(withEndAction)
        }, 1000L)
    }

    private fun fadeOutSpinner(overlay: LoadingOverlayBinding) {

        overlay.contentFrame.animate().alpha(0f).withEndAction {

            hideSpinnerView(overlay)
        }
    }

    private fun runThenHide(withEndAction: () -> Unit) {

        withEndAction()

        hide()
    }

    private fun hideSpinnerView(overlay: LoadingOverlayBinding) {

        with(overlay.contentFrame) {
            visibility = GONE
            // Alpha goes back to 1 after GONE so a later showText fade starts from a known value.
            alpha = 1f
        }
    }

    private fun showTextFadeIn(overlay: LoadingOverlayBinding, currentText: String) {

        with(overlay.messageView) {
            text = currentText
            animate().alpha(1f)
        }
    }

    private fun showNextText(remainingTexts: Array<String>, withEndAction: () -> Unit) {

        showTexts(*remainingTexts) {
            withEndAction()
        }
    }

    fun hide(animated: Boolean = true) {
        animate().alpha(0f).withEndAction {
            restoreAfterHide()
        }
    }

    private fun restoreAfterHide() {

        visibility = GONE
        alpha = 1f
        // Restores the default message so a later showText called without arguments shows it.
        binding.messageView.text = defaultText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.applyOrientationPaddings()
    }
}
