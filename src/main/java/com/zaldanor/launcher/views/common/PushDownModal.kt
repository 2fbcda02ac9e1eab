/*
 * Themed banner pushed down from the top, with a title, a subtitle and one done button. show
 * applies the black theme and the locale text sizes, fills in the texts, asks the host activity's
 * window for the matching system bar style and wires up the button. The button hides the banner
 * and then calls the caller's onDone. hide uses a layout transition on the parent when attached,
 * or an alpha fade otherwise.
 */
package com.zaldanor.launcher.views.common

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import app.remote.ThemeManager
import app.ui.binding.RowItemBinding
import app.util.applySystemBarStyle
import app.util.findActivity
import app.util3.applyOrientationPaddings
import java.util.Locale

class PushDownModal(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding =
        RowItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val pushDownDivider get() = binding.pushDownDivider

    private val pushDownDone get() = binding.pushDownDone

    private val pushDownSubTitle get() = binding.pushDownSubTitle

    private val pushDownTitle get() = binding.pushDownTitle

    fun applyLocalizedTextSizes() {
        // These are ISO 639-2 codes; only Japanese and Korean locales get the 18sp size, and other
        // locales keep the layout's sizes.
        val languageCode = Locale.getDefault().isO3Language
        val spValue = 18f
        if (languageCode == "jpn" || languageCode == "kor") {
            pushDownTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue)
            pushDownSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue)
            pushDownDone.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue)
        }
    }

    fun applyTheme() {
        val theme = ThemeManager.blackTheme

        setBackgroundColor(theme.backgroundColor)
        pushDownTitle.setTextColor(theme.textColor)
        // The subtitle uses alpha 217 of 255, about 85% opacity, and the divider below uses 80,
        // about 31%.
        pushDownSubTitle.setTextColor(ColorUtils.setAlphaComponent(theme.textColor, 217))
        pushDownDone.setTextColor(theme.accentColor)
        pushDownDivider.setBackgroundColor(ColorUtils.setAlphaComponent(theme.textColor, 80))

        applyLocalizedTextSizes()
    }

    fun hide(animated: Boolean) {
        if (parent != null) {
            if (animated) {
                TransitionManager.beginDelayedTransition(parent as ViewGroup)
            }
            visibility = GONE
        } else {
            if (animated) {
                // With no parent the banner fades out, and hideAfterAnimation restores alpha 1
                // after GONE so the next show is not stuck transparent.
                animate().alpha(0f).withEndAction {
                    hideAfterAnimation()
                }
            } else {
                visibility = GONE
            }
        }
    }

    private fun hideAfterAnimation() {
        visibility = GONE
        alpha = 1f
    }

    fun show(
        title: String,
        subTitle: String,
        doneLabel: String,
        animated: Boolean,
        onDone: () -> Unit
    ) {
        applyTheme()

        // When animated, the fade to 1 is started and alpha is then set to 0, so the banner fades
        // in from transparent.
        alpha = if (animated) {
            animate().alpha(1f)
            0f
        } else {
            1f
        }
        visibility = VISIBLE

        pushDownTitle.text = title
        pushDownSubTitle.text = subTitle

        // Skipped without error when the context has no activity or the activity has no window.
        context.findActivity()?.let { activity ->
            activity.window?.let { window ->
                with(activity) { window.applySystemBarStyle(true) }
            }
        }

        pushDownSubTitle.applyOrientationPaddings()

        pushDownDone.text = doneLabel
        // Replaces the listener from any earlier show, so only the latest onDone runs.
        pushDownDone.setOnClickListener {
            onDoneClicked(onDone, it)
        }
    }

    private fun onDoneClicked(onDone: () -> Unit, it: View) {
        // onDone runs as soon as the hide starts, not after it finishes.
        hide(true)
        onDone()
    }
}
