package intents

import android.content.Context
import android.content.Intent

/**
 * Offers [text] to the apps that share plain text, through the system chooser.
 */
fun Context.launchSharingIntent(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}
