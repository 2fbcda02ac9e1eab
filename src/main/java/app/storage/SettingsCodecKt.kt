/*
 * Converts typed settings to and from the raw fields of AppPreferences. Enums are stored as
 * position codes or names, folders as Gson JSON, and the theme key as a plain string. Reads fall
 * back to a default, or to an empty list, when the stored value is missing or does not match.
 */
package app.storage

import app.prefs.AppPreferences
import app.settings.Folder
import app.settings.NotificationFilterLevel
import app.settings.OnboardingStep
import app.settings.SortOrder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal fun AppPreferences.readSortOrder(): SortOrder {
    // A null mode makes i null, and i!! then throws inside runCatching, so unset behaves like an
    // out-of-range code; e.g. 7 with five entries also gives DEFAULT.
    val i = appsFilterMode?.toInt()
    return runCatching { SortOrder.entries[i!!] }.getOrNull() ?: SortOrder.DEFAULT
}

internal fun AppPreferences.writeSortOrder(value: SortOrder) {
    // readSortOrder maps code n back to entries[n], so these codes round-trip only while they
    // follow the enum's declaration order.
    val value = when (value) {
        SortOrder.DEFAULT -> 0
        SortOrder.AZ -> 1
        SortOrder.RECENT -> 2
        SortOrder.INSTALLDATE -> 3
        SortOrder.APPSIZE -> 4
    }
    setAppsFilterMode(value)
}

internal fun AppPreferences.readStatus(): OnboardingStep {
    val value = flowAOnboardingStatus
    // Matched by enum name, so renaming an entry, or an unset value, falls back to NOT_STARTED.
    return OnboardingStep.entries.find { it.name == value }
        ?: OnboardingStep.NOT_STARTED
}

internal fun AppPreferences.writeStatus(value: OnboardingStep) {
    flowAOnboardingStatus = value.name
}

private val gson = Gson()

internal fun AppPreferences.readItems(): List<Folder> {
    val value = folders
    return runCatching {
        // The anonymous TypeToken subclass keeps the List<Folder> element type, which a plain List
        // class would lose to erasure.
        val listType: Type = object : TypeToken<List<Folder>>() {}.type
        // A null result or a parse exception both end up as an empty list through getOrNull and
        // orEmpty.
        gson.fromJson<List<Folder>>(value, listType)
    }.getOrNull().orEmpty()
}

internal fun AppPreferences.writeItems(value: List<Folder>) {
    folders = gson.toJson(value)
}

internal fun AppPreferences.readFilterLevel(): NotificationFilterLevel {
    val i = notificationMode?.toInt()
    return runCatching { NotificationFilterLevel.entries[i!!] }.getOrNull() ?: NotificationFilterLevel.NORMAL
}

internal fun AppPreferences.writeFilterLevel(value: NotificationFilterLevel) {
    // The code is the entry's position, which readFilterLevel relies on; QUIET is 0, NORMAL 1,
    // PARTY 2.
    val value = when (value) {
        NotificationFilterLevel.QUIET -> 0
        NotificationFilterLevel.NORMAL -> 1
        NotificationFilterLevel.PARTY -> 2
    }
    setNotificationMode(value)
}

internal fun AppPreferences.readPreviousFilterLevel(): NotificationFilterLevel {
    // Decodes like readFilterLevel but from the saved previous mode, so an unset or out-of-range
    // value also gives NORMAL.
    val i = previousNotificationMode?.toInt()
    return runCatching { NotificationFilterLevel.entries[i!!] }.getOrNull() ?: NotificationFilterLevel.NORMAL
}

internal fun AppPreferences.writePreviousFilterLevel(value: NotificationFilterLevel) {
    // Uses the same codes as writeFilterLevel, so both fields decode alike.
    val value = when (value) {
        NotificationFilterLevel.QUIET -> 0
        NotificationFilterLevel.NORMAL -> 1
        NotificationFilterLevel.PARTY -> 2
    }
    setPreviousNotificationMode(value)
}

internal fun AppPreferences.readText(): String? {
    // Passes the theme key through unchanged, so null stays null.
    return themeKey
}

internal fun AppPreferences.writeText(value: String?) {
    themeKey = value
}
