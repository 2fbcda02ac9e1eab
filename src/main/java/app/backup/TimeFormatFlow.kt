package app.backup

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.launcher.DateTimeFactory
import app.settings.DateData
import app.util.intentFilterActionsFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Time-format aware date flow.
 *
 * Combines:
 * - Time/date/locale-related broadcasts
 * - Settings.System time_12_24 observer
 *
 * Emits DateData on each of these events.
 */
class TimeFormatFlow(
    private val context: Context,
    private val getDateFormats: GetDateFormats,
) {
    private val timeFormatUri = Settings.System.getUriFor(Settings.System.TIME_12_24)

    private fun getWatchedActions() : Array<String> {
        val actions = arrayOf(
            Intent.ACTION_TIME_CHANGED, // System time was changed manually.
            Intent.ACTION_DATE_CHANGED, // The date has changed.
            Intent.ACTION_TIMEZONE_CHANGED, // Timezone has changed.
            Intent.ACTION_LOCALE_CHANGED, // Device locale changed.
        )
        // ACTION_APPLICATION_LOCALE_CHANGED exists only from API 33 (TIRAMISU).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            actions + Intent.ACTION_APPLICATION_LOCALE_CHANGED // Locale has changed for this app
        } else {
            actions
        }
    }

    // -----------------------------
    // Settings.System observer
    // -----------------------------

    private fun observeSetting(
        uri: Uri,
    ): Flow<Unit> = callbackFlow {
        // A main-looper handler makes onChange run on the main thread.
        val handler = Handler(Looper.getMainLooper())
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }

            // Both overloads send, since which one the platform calls depends on its version.
            override fun onChange(selfChange: Boolean, changedUri: Uri?) {
                trySend(Unit)
            }
        }

        // false means only this exact URI is watched, not its descendants.
        context.contentResolver.registerContentObserver(
            uri,
            false,
            observer,
        )

        // Runs when the collector is cancelled, so the observer never outlives the flow.
        awaitClose {
            context.contentResolver.unregisterContentObserver(observer)
        }
    }.buffer(Channel.CONFLATED)

    // -----------------------------
    // Outputs
    // -----------------------------

    /**
     * Time-format aware date flow
     */
    val timeFormatFlow: Flow<DateData> =
        merge(
            context.intentFilterActionsFlow( *getWatchedActions() )
                .map { },
            observeSetting(timeFormatUri),
        )
            .map {
                // The selected format is read at each event, so a changed format applies to the
                // next emission.
                DateTimeFactory.createDateTime(
                    getDateFormats.getDateFormatInfo().selectedFormat
                )
            }.onStart {
                // Runs when sharing starts, not per subscriber; a later subscriber gets the latest
                // value from the replay cache. Upstream stops once the last subscriber leaves.
                emit(
                    DateTimeFactory.createDateTime(
                        getDateFormats.getDateFormatInfo().selectedFormat
                    )
                )
            }
            .shareIn(
                scope = MainScope(),
                started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
                replay = 1,
            )
}
