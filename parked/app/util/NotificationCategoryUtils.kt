/*
 * Maps each NotificationCategory value to two drawable resource IDs: one from the categories_ic_*
 * set and one from the notification_category_* set. Both functions are exhaustive when expressions
 * with no else branch, so adding a category value fails compilation until both mappings get an
 * entry.
 */
package app.util

import androidx.annotation.DrawableRes
import app.R
import app.settings.NotificationCategory

@DrawableRes
fun NotificationCategory.getCategoryIconRes(): Int {
    return when (this) {
        NotificationCategory.CALL -> R.drawable.categories_ic_call
        NotificationCategory.MISSED_CALL -> R.drawable.categories_ic_missed_call
        NotificationCategory.NAVIGATION -> R.drawable.categories_ic_navigation
        NotificationCategory.PROGRESS -> R.drawable.categories_ic_progress
        NotificationCategory.EVENT -> R.drawable.categories_ic_event
        NotificationCategory.REMINDER -> R.drawable.categories_ic_reminder
        NotificationCategory.ALARM -> R.drawable.categories_ic_alarm
        NotificationCategory.STOPWATCH -> R.drawable.categories_ic_stopwatch
        NotificationCategory.SYSTEM -> R.drawable.categories_ic_system
        NotificationCategory.CAR_EMERGENCY -> R.drawable.categories_ic_car_emergency
    }
}

/**
 * Returns a drawable resource ID from the notification_category_* set, not a color resource, so
 * callers must load the result as a drawable.
 */
@DrawableRes
fun NotificationCategory.getCategoryColorRes(): Int {
    return when (this) {
        NotificationCategory.CALL -> R.drawable.notification_category_call
        NotificationCategory.MISSED_CALL -> R.drawable.notification_category_missed_call
        NotificationCategory.NAVIGATION -> R.drawable.notification_category_navigation
        NotificationCategory.PROGRESS -> R.drawable.notification_category_progress
        NotificationCategory.EVENT -> R.drawable.notification_category_event
        NotificationCategory.REMINDER -> R.drawable.notification_category_reminder
        NotificationCategory.ALARM -> R.drawable.notification_category_alarm
        NotificationCategory.STOPWATCH -> R.drawable.notification_category_stopwatch
        NotificationCategory.SYSTEM -> R.drawable.notification_category_system
        NotificationCategory.CAR_EMERGENCY -> R.drawable.notification_category_car_emergency
    }
}
