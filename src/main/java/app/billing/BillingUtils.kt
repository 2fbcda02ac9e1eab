package app.billing

import android.content.Context
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.logging.Logger
import app.util.isPlayServicesAvailable
import com.revenuecat.purchases.PurchasesError

/**
 * Checks if Google Play Services are available on the device. If not, logs it and reports an analytics event.
 * @param context The application context.
 * @return `true` if Google Play Services are available, `false` otherwise.
 */
fun AnalyticsLogger.checkPlayServices(context: Context): Boolean {
    // A missing services check is logged and reported every time this runs, so callers should not
    // poll it.
    val available = context.isPlayServicesAvailable()
    if (!available) {
        Logger.d("Google Play Services are not available")
        logEvent(AnalyticsEvent.MISSING_GOOGLE_PLAY_SERVICES)
    }
    return available
}

/**
 * Reports a purchases error to analytics and log if the response code is not zero (OK).
 * @param purchasesError The purchases error to report.
 */
fun AnalyticsLogger.reportPurchaseError(purchasesError: PurchasesError) {
    // Code zero means OK, so nothing is logged or reported for it.
    if (purchasesError.code.code == 0) return
    Logger.d(purchasesError.message)
    // Both the numeric code and its description go to analytics so errors can be grouped by type.
    logEvent(
        AnalyticsEvent.BILLING_ERROR,
        mapOf(
            "responseCode" to purchasesError.code.code,
            "type" to purchasesError.code.description
        )
    )
}
