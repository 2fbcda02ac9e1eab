/*
 * Builds the dialog shown when billing fails. When Play Services is unavailable, it first returns
 * the platform's Play Services error dialog if one exists. Otherwise it builds a themed
 * AlertDialog whose buttons depend on which intents could be created: either a fix button for the
 * Play Services details page with an info button, or OK with a contact-us option. Clicks are
 * logged to analytics, and launches that throw are logged and toasted.
 */
package app.billing.ui

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.javax.tools.onesec.R
import app.render.support.DeviceInfo
import app.util3.createThemeWrapper
import app.util3.makeToast
import intents.createAppDetailsIntent
import intents.createFeedbackIntent
import app.logging.Logger
import app.util.getPlayServicesErrorDialog
import app.util.isPlayServicesAvailable

internal object BillingErrorDialogFactory {

    fun AppCompatActivity.createBillingErrorDialog(
        debugMessage: String?,
        billingFlowResultCode: Int?,
        analyticsLogger: AnalyticsLogger
    ): Dialog {
        val playServicesAvailable = isPlayServicesAvailable()
        // The early return lets the system's Play Services resolution dialog take priority; if
        // there is none, the custom dialog is built with the outdated-services message.
        if (!playServicesAvailable) {
            getPlayServicesErrorDialog()
                ?.let { return it }
        }
        val contactUs = getString(R.string.contactUs)
        // The title text is the same either way; only the message resource changes, and it is
        // passed as an id so setMessage resolves it.
        val (title, message) =
            if (playServicesAvailable) {
                getString(R.string.message_lvl) to R.string.message
            } else {
                getString(R.string.message_lvl) to R.string.playServicesOutdated
            }
        val intentFlix = createAppDetailsIntent("com.google.android.gms")
        val intentFeed = createFeedbackIntent(
            subject = getString(R.string.feedback_premium_critical),
            logLinesHolder = DeviceInfo.INSTANCE.deviceInfo
        )

        val builder = AlertDialog.Builder(createThemeWrapper(R.style.BillingErrorDialogTheme))
            .setTitle(title)
            .setMessage(message)
        // Both click handlers share this, so a launch that throws, such as when no activity
        // handles the intent, logs the error and shows a toast instead of crashing.
        val fallbackError: (Throwable) -> Unit = { throwable ->
            Logger.e(throwable)
            builder.context.makeToast(R.string.errorHappened)
        }
        // With an app-details intent, the neutral button shows the raw debug message, or a generic
        // not-installed description when that message is null.
        if (intentFlix != null) {
            builder.setPositiveButton(R.string.fix) { _, _ ->
                analyticsLogger.log(AnalyticsEvent.BILLING_HELP_FIX_CLICKED)

                try {
                    startActivity(intentFlix)
                } catch (throwable: Throwable) {
                    fallbackError(throwable)
                }
            }
                .setNeutralButton(R.string.emailInfo) { _, _ ->
                    AlertDialog.Builder(this)
                        .setTitle(R.string.emailInfo)
                        .setMessage(
                            debugMessage ?: getString(
                                R.string.errorDescription,
                                getString(R.string.playServicesNotInstalled)
                            )
                        )
                        .show()
                }
        } else {
            // A null listener means OK only dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok, null)
        }
        // An AlertDialog has a single neutral button, so contact-us is added only when the info
        // button above was not, instead of replacing it.
        if (intentFeed != null && intentFlix == null) {
            builder.setNeutralButton(contactUs) { _, _ ->
                analyticsLogger.log(AnalyticsEvent.BILLING_HELP_FEEDBACK_EMAIL_CLICKED)

                try {
                    startActivity(Intent.createChooser(intentFeed, contactUs))
                } catch (throwable: Throwable) {
                    fallbackError(throwable)
                }
            }
        }

        return builder.create()
    }
}
