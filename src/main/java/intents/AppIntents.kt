package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.util.canResolveIntent

/**
 * The system details screen of [packageName], or null when no activity shows it.
 */
fun Context.createAppDetailsIntent(packageName: String): Intent? =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.parse("package:$packageName"))
        .takeIf { packageManager.canResolveIntent(it) }

/**
 * A mail to the feedback address with [logLinesHolder] as its text, or null when no mail app
 * handles it.
 */
fun Context.createFeedbackIntent(subject: String, logLinesHolder: String): Intent? {
    val intent = Intent(Intent.ACTION_SEND).apply {
        // The selector limits the chooser to apps that handle mailto, while the send action still
        // carries the address, subject and text extras.
        selector = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
        putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@launcher.example"))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, logLinesHolder)
    }

    return intent.takeIf { packageManager.canResolveIntent(it) }
}

/**
 * Opens [url] in a browser; false when the url is blank or no app opens it.
 */
fun openWebsite(context: Context, url: String): Boolean =
    url.isNotBlank() && runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
    }.isSuccess
