/*
 * Turns preference changes into a stream of category override maps. Each value from
 * preferencesFlow triggers a fresh read through NotificationPrefsReader, equal consecutive maps
 * are dropped, and one initial read is emitted before upstream collection starts. The map always
 * comes from the reader, never from the emitted preferences object.
 */
package notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import app.prefs.AppPreferences
import app.settings.NotificationCategory

class CategoryOverrideFlow(
    private val prefs: AppPreferences,
    private val getNotificationCategoryOverrides: NotificationPrefsReader,
) {
    fun observeOverrides(): Flow<Map<NotificationCategory, Boolean>> {
        return prefs.preferencesFlow
            .mapToOverrides()
            .distinctUntilChanged()
            .onStart {
                // This runs downstream of distinctUntilChanged, so this first map is not compared
                // with the next one and an equal map can follow it.
                emit(getNotificationCategoryOverrides.readOverrides())
            }
    }

    private fun Flow<AppPreferences>.mapToOverrides(): Flow<Map<NotificationCategory, Boolean>> {
        return MappedOverridesFlow(this)
    }

    private inner class MappedOverridesFlow(
        private val source: Flow<AppPreferences>,
    ) : Flow<Map<NotificationCategory, Boolean>> {
        override suspend fun collect(collector: FlowCollector<Map<NotificationCategory, Boolean>>) {
            source.collect(MappedOverridesCollector(collector))
        }

        private inner class MappedOverridesCollector(
            private val collector: FlowCollector<Map<NotificationCategory, Boolean>>,
        ) : FlowCollector<AppPreferences> {
            /**
             * The incoming preferences value is ignored; it only signals that the overrides should
             * be read again.
             */
            override suspend fun emit(value: AppPreferences) {
                collector.emit(getNotificationCategoryOverrides.readOverrides())
            }
        }
    }
}
