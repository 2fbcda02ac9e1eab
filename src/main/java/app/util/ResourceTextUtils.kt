package app.util

import android.content.Context
import android.content.res.Resources
import app.settings.OnboardingStatus

/**
 * Resolve [OnboardingStatus.Resource] to a string from resources.
 */
fun OnboardingStatus.resolveText(context: Context): String = resolveTextWith(context.resources)

/**
 * This when is an expression, so it must cover every OnboardingStatus subtype.
 */
internal fun OnboardingStatus.resolveTextWith(resources: Resources): String = when (this) {
    is OnboardingStatus.Resource -> resources.getString(resId)
}
