package deeplinks

import android.content.Intent

/**
 * One kind of link the launcher opens when an intent reaches it; the launcher asks each handler it
 * is given whether it takes the intent.
 */
interface DeepLinkHandler {
    fun canHandle(intent: Intent): Boolean

    fun handle(intent: Intent)
}
