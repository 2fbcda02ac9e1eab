/*
 * Republishes the override stream from CategoryOverrideFlow as a map of only the enabled
 * categories. Each key is the category's raw string, and each value is the category's fixed
 * metadata. The metadata sits in a lazily built companion table that all instances share. Each
 * upstream map is filtered to its true entries, looked up in that table and emitted downstream
 * within the same collection.
 */
package notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.settings.NotificationCategory

class NotificationCategoryOverrides(
    private val observeCategoryOverrides: CategoryOverrideFlow,
) {
    fun observeOverrides(): Flow<Map<String, CategoryOverrideData>> {
        return flow {
            // Collecting inside the flow builder means each collector of the result starts its own
            // upstream collection, and emits through the builder's collector from that same
            // coroutine.
            observeCategoryOverrides.observeOverrides().collect(OverridesEnabledCollector(this))
        }
    }

    private class OverridesEnabledCollector(
        private val collector: FlowCollector<Map<String, CategoryOverrideData>>,
    ) : FlowCollector<Map<NotificationCategory, Boolean>> {
        /**
         * Example: {ALARM=true, CALL=false} emits {"alarm" to ALARM's data}; an enabled category
         * missing from overridesMap makes the !! lookup throw NullPointerException and ends
         * collection.
         */
        override suspend fun emit(value: Map<NotificationCategory, Boolean>) {
            // Enabled categories only, keyed by their raw value.
            value.entries
                .filter { it.value }
                .associate { entry ->
                    val data = overridesMap[entry.key]!!
                    // associate keeps the last pair for a repeated key, so two categories sharing
                    // a rawValue would leave only one entry.
                    data.rawValue to data
                }
                .let { collector.emit(it) }
        }
    }

    companion object {
        /**
         * The default lazy builds the table once, under synchronization, on first access, and
         * every instance then reuses it.
         */
        private val overridesMap by lazy {
            loadOverrides()
        }

        /**
         * Covers ten categories, with isDndOverrideable true for the first four only. Raw values
         * match the lower-case enum names except SYSTEM, which maps to "sys".
         */
        private fun loadOverrides(): Map<NotificationCategory, CategoryOverrideData> {
            return mapOf(
                NotificationCategory.NAVIGATION to CategoryOverrideData(
                    NotificationCategory.NAVIGATION,
                    isDndOverrideable = true,
                    rawValue = "navigation",
                ),
                NotificationCategory.CAR_EMERGENCY to CategoryOverrideData(
                    NotificationCategory.CAR_EMERGENCY,
                    isDndOverrideable = true,
                    rawValue = "car_emergency",
                ),
                NotificationCategory.ALARM to CategoryOverrideData(
                    NotificationCategory.ALARM,
                    isDndOverrideable = true,
                    rawValue = "alarm",
                ),
                NotificationCategory.STOPWATCH to CategoryOverrideData(
                    NotificationCategory.STOPWATCH,
                    isDndOverrideable = true,
                    rawValue = "stopwatch",
                ),
                NotificationCategory.CALL to CategoryOverrideData(
                    NotificationCategory.CALL,
                    isDndOverrideable = false,
                    rawValue = "call",
                ),
                NotificationCategory.EVENT to CategoryOverrideData(
                    NotificationCategory.EVENT,
                    isDndOverrideable = false,
                    rawValue = "event",
                ),
                NotificationCategory.PROGRESS to CategoryOverrideData(
                    NotificationCategory.PROGRESS,
                    isDndOverrideable = false,
                    rawValue = "progress",
                ),
                NotificationCategory.SYSTEM to CategoryOverrideData(
                    NotificationCategory.SYSTEM,
                    isDndOverrideable = false,
                    rawValue = "sys",
                ),
                NotificationCategory.MISSED_CALL to CategoryOverrideData(
                    NotificationCategory.MISSED_CALL,
                    isDndOverrideable = false,
                    rawValue = "missed_call",
                ),
                NotificationCategory.REMINDER to CategoryOverrideData(
                    NotificationCategory.REMINDER,
                    isDndOverrideable = false,
                    rawValue = "reminder",
                ),
            )
        }
    }

    /**
     * Fixed metadata for one category; rawValue becomes that category's key in the emitted map.
     */
    data class CategoryOverrideData(
        val category: NotificationCategory,
        val isDndOverrideable: Boolean,
        val rawValue: String,
    )
}
