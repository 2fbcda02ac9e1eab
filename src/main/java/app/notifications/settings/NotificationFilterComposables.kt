/*
 * Builds the filter screen's section header and its category switches. The switches walk every
 * NotificationCategory in declaration order rather than the given settings. A category without a
 * matching setting still gets a row and shows off, and one with any enabled entry shows on. A tap
 * changes nothing locally; it only reports the category, and the switch follows once new settings
 * arrive.
 */
package app.notifications.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.NotificationCategory
import com.zaldanor.launcher.R.string as StringRes
import settings.design.widgets.SwitchSettingsItem
import settings.design.widgets.settingsItemText

/**
 * Pieces of the notification filter settings screen.
 */
internal object NotificationFilterComposables {
    /**
     * Header of the section holding the unfiltered-notification effects.
     */
    val notificationFilterContent: @Composable () -> Unit = {
        settingsItemText(text = stringResource(StringRes.unfiltered_notifications_title), clickEnabled = false)
    }
}

/**
 * One switch per category, on while its override is stored; a tap toggles that override.
 */
@Composable
internal fun showCategorySettings(
    visibilities: List<UiModel.NotificationCategorySetting>,
    onCategoryOverrideToggle: (NotificationCategory) -> Unit,
) = NotificationCategory.entries.forEach { category ->
    SwitchSettingsItem(
        text = stringResource(category.labelRes()),
        checked = visibilities.any { it.categoryOverride == category && it.enabled },
        onCheckedChange = { onCategoryOverrideToggle(category) },
        enabled = true,
    )
}

/**
 * The when is exhaustive, so a new category will not compile until it gets a label here.
 */
private fun NotificationCategory.labelRes(): Int = when (this) {
    NotificationCategory.CALL -> StringRes.notification_category_call
    NotificationCategory.NAVIGATION -> StringRes.notification_category_navigation
    NotificationCategory.EVENT -> StringRes.notification_category_event
    NotificationCategory.ALARM -> StringRes.notification_category_alarm
    NotificationCategory.PROGRESS -> StringRes.notification_category_progress
    NotificationCategory.SYSTEM -> StringRes.notification_category_system
    NotificationCategory.CAR_EMERGENCY -> StringRes.notification_category_car_emergency
    NotificationCategory.STOPWATCH -> StringRes.notification_category_stopwatch
    NotificationCategory.MISSED_CALL -> StringRes.notification_category_missed_call
    NotificationCategory.REMINDER -> StringRes.notification_category_reminder
}
