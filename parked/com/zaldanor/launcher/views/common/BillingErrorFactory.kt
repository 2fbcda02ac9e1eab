package com.zaldanor.launcher.views.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.garberia.launcher.common.analytics.AnalyticsEvents
import com.garberia.launcher.common.analytics.AnalyticsLogger
import com.garberia.launcher.common.extensions.isGooglePlayServicesAvailable
import com.garberia.launcher.common.utils.DeviceInfo
import com.garberia.launcher.extensions.getGoogleApiAvailabilityErrorDialog
import com.garberia.launcher.extensions.showToast
import com.garberia.launcher.extensions.wrapIn
import com.zaldanor.launcher.R
import com.zaldanor.launcher.createAppInfoIntent
import com.zaldanor.launcher.createFeedbackEmailIntent
import timber.log.Timber

object BillingErrorFactory {
    fun AppCompatActivity.createBillingErrorDialog(
        message: String?,
        billingResponseCode: Int? = null,
        analyticsLogger: AnalyticsLogger,
    ): Dialog {
        val activityContext: Context = this
        // Without Play Services, the platform's own resolution dialog is preferred; the custom
        // dialog below is built only when none is available.
        val isGooglePlayServicesAvailable = activityContext.isGooglePlayServicesAvailable()
        if (!isGooglePlayServicesAvailable) {
            getGoogleApiAvailabilityErrorDialog()?.let {
                return it
            }
        }

        val contactString: String = getString(R.string.contact)
        // Both branches share the title; only the message differs, naming Play Services as
        // required when it is missing.
        val (title, messageResOrText) = if (isGooglePlayServicesAvailable) {
            getString(R.string.billing_error_dialog_title) to R.string.billing_error_dialog_message
        } else {
            getString(R.string.billing_error_dialog_title) to R.string.google_play_services_required_for_pro
        }
        // Intent for the system details screen of Play Services; null means no Fix or Details
        // buttons and a plain OK instead.
        val openAppInfoIntent = createAppInfoIntent(activityContext, "com.google.android.gms")
        val appName = getString(R.string.help_with_upgrade)
        val feedbackEmailIntent = createFeedbackEmailIntent(
            activityContext,
            appName,
            DeviceInfo.getFormattedDeviceInfo(),
        )

        val dialogBuilder =
            AlertDialog
                .Builder(activityContext.wrapIn(R.style.PresaleProTheme))
                .setTitle(title)
                .setMessage(messageResOrText)

        // Shared by both button handlers so a failed launch logs and shows a toast instead of
        // crashing the activity.
        val fallbackError: (error: Throwable) -> Unit = { error: Throwable ->
            Timber.e(error)
            dialogBuilder.context.showToast(R.string.something_went_wrong)
        }

        openAppInfoIntent?.let { appInfoIntent ->
            dialogBuilder.setPositiveButton(R.string.fix) { _, _ ->
                analyticsLogger.log(AnalyticsEvents.BILLING_HELP_FIX_CLICKED)
                try {
                    startActivity(appInfoIntent)
                } catch (error: Throwable) {
                    fallbackError(error)
                }
            }
            // Details falls back to a generic Play Services message when no billing message was
            // passed in.
            dialogBuilder.setNeutralButton(R.string.details) { _, _ ->
                val errorMessage = message ?: getString(
                    R.string.common_google_play_services_unknown_issue,
                    getString(R.string.app_name),
                )
                AlertDialog
                    .Builder(this)
                    .setTitle(R.string.details)
                    .setMessage(errorMessage)
                    .show()
            }
        } ?: dialogBuilder.setPositiveButton(android.R.string.ok, null)

        // The neutral slot is already taken by Details when the app-info intent exists, so Contact
        // is offered only without it.
        if (feedbackEmailIntent != null && openAppInfoIntent == null) {
            dialogBuilder.setNeutralButton(contactString) { _, _ ->
                analyticsLogger.log(AnalyticsEvents.BILLING_HELP_FEEDBACK_EMAIL_CLICKED)
                try {
                    startActivity(Intent.createChooser(feedbackEmailIntent, contactString))
                } catch (error: Throwable) {
                    fallbackError(error)
                }
            }
        }

        return dialogBuilder.create()
    }
}
