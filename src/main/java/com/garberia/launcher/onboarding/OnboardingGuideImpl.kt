/*
 * Shows an onboarding prompt as an indefinite snackbar with a touch-icon action, which opens a
 * dialog of guide options and reports the user's choices as events on a shared flow.
 * showOnboardingGuide builds the snackbar once and reuses it. hideOnboardingGuide dismisses it and
 * drops the reference, so the next show builds a fresh one. The injected context must be an
 * AppCompatActivity, because the dialog is built on it.
 */
@file:JvmName("OnboardingGuideKt")

package com.garberia.launcher.onboarding

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.garberia.launcher.R
import com.garberia.launcher.common.utils.mutableSharedFlow
import com.garberia.launcher.extensions.setUndismissableAction
import com.garberia.launcher.extensions.snackbar
import com.garberia.launcher.extensions.textView
import app.remote.ThemeManager
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Indexes into the onboarding_guide_options array. The array's order must match these values, or a
 * tap emits the wrong event.
 */
private const val DIALOG_POSITION_SELECT_APPS = 0

private const val DIALOG_POSITION_REORDER_APPS = 1

private const val DIALOG_POSITION_HOMESCREEN_SETTINGS = 2

private const val DIALOG_POSITION_STYLES_THEMES = 3

private const val DIALOG_POSITION_FAQS = 4

class OnboardingGuideImpl @Inject constructor(private val context: Context) :
    OnboardingGuide {

    /**
     * The cast runs on each access and throws ClassCastException if the injected context is not an
     * AppCompatActivity.
     */
    private val activity get() = context as AppCompatActivity

    private var snackBar: Snackbar? = null

    private val _eventSharedFlow = mutableSharedFlow<OnboardingGuide.Event>()

    override val eventSharedFlow: SharedFlow<OnboardingGuide.Event> get() = _eventSharedFlow.asSharedFlow()

    private fun createOnboardingSnackbar(view: View) {
        snackBar = view.snackbar(
            messageRes = R.string.onboarding_guide_description,
            duration = Snackbar.LENGTH_INDEFINITE
        ).apply {
            // The ImageSpan covers this one-character text, range 0 until 1, so the action shows
            // the touch icon in place of the digit.
            val optionsCount = "1"
            val spannableStringBuilder = SpannableStringBuilder().apply {
                append(optionsCount)
                setSpan(
                    ImageSpan(view.context, com.elrenex.launcher.R.drawable.ic_touch_app, ImageSpan.ALIGN_BASELINE),
                    0,
                    optionsCount.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Tapping the action emits OPTIONS_SHOWN before the dialog opens. tryEmit never
            // suspends; whether it can drop the event depends on how the flow's buffer is set up.
            setUndismissableAction(SpannedString(spannableStringBuilder)) {
                _eventSharedFlow.tryEmit(OnboardingGuide.Event.OPTIONS_SHOWN)
                showOptionsDialog()
            }

            textView?.isAllCaps = false
            setTextColor(ThemeManager.activeTheme.textColor)
            setActionTextColor(ThemeManager.activeTheme.textColor)
            setBackgroundTint(ThemeManager.activeTheme.backgroundColor)
        }
    }

    private fun showOptionsDialog() {
        val options = activity.resources.getStringArray(R.array.onboarding_guide_options)
        val builder = AlertDialog.Builder(activity)
            .setNeutralButton(R.string.onboarding_guide_later) { dialog, _ ->
                dialog.dismiss()
                // Later removes the snackbar and emits no event, so the guide stays hidden until
                // it is shown again.
                hideOnboardingGuide()
            }
            .setPositiveButton(R.string.complete) { dialog, _ ->
                dialog.dismiss()
                _eventSharedFlow.tryEmit(OnboardingGuide.Event.FINISHED)
            }
            .setItems(options) { dialog, which ->
                when (which) {
                    // which is the tapped item's index. Any index above 4 matches no branch and
                    // emits nothing.
                    DIALOG_POSITION_SELECT_APPS -> _eventSharedFlow.tryEmit(
                        OnboardingGuide.Event.SELECT_APPS
                    )
                    DIALOG_POSITION_REORDER_APPS -> _eventSharedFlow.tryEmit(OnboardingGuide.Event.RE_ORDER_APPS)
                    DIALOG_POSITION_HOMESCREEN_SETTINGS -> _eventSharedFlow.tryEmit(
                        OnboardingGuide.Event.HOMESCREEN_SETTINGS
                    )
                    DIALOG_POSITION_STYLES_THEMES -> _eventSharedFlow.tryEmit(
                        OnboardingGuide.Event.STYLES_THEMES
                    )
                    DIALOG_POSITION_FAQS -> _eventSharedFlow.tryEmit(OnboardingGuide.Event.FAQS)
                }
            }
        runCatching {
            builder.show()
        }
    }

    override fun hideOnboardingGuide() {
        snackBar?.dismiss()
        snackBar = null
    }

    override fun showOnboardingGuide(view: View) {
        // On the first call the snackbar is built from this view. Later calls ignore the view:
        // they return early while the snackbar is shown or queued, and otherwise show the existing
        // one again.
        if (snackBar == null) {
            createOnboardingSnackbar(view)
        } else if (snackBar!!.isShownOrQueued) {
            return
        }
        runCatching {
            snackBar?.show()
        }
    }
}
