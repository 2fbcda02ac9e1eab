package com.garberia.launcher.onboarding

import android.view.View
import kotlinx.coroutines.flow.SharedFlow

/**
 * A wrapper class for OnboardingGuide. This uses Snackbar and AlertDialog under the hood to mimic that.
 */
interface OnboardingGuide {

    /**
     * Shows the guide only if it is not already shown or queued.
     */
    fun showOnboardingGuide(view: View)

    fun hideOnboardingGuide()

    val eventSharedFlow: SharedFlow<Event>

    /**
     * The value is a readable label for each event; the order does not map to dialog positions,
     * which are fixed separately.
     */
    enum class Event(val value: String) {
        OPTIONS_SHOWN("Options shown"),
        OPTED_OUT("Opted out"),
        FINISHED("Finished"),
        SELECT_APPS("Select apps"),
        RE_ORDER_APPS("Reorder apps"),
        HOMESCREEN_SETTINGS("Homescreen settings"),
        STYLES_THEMES("Styles and Themes"),
        FAQS("FAQs")
    }
}
