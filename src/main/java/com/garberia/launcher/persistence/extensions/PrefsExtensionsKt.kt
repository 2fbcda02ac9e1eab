@file:JvmName("PrefsExtensionsKt")

package com.garberia.launcher.persistence.extensions

import com.garberia.launcher.common.extensions.getOrNullAndLog
import com.garberia.launcher.values.AppFilterMode
import com.garberia.launcher.values.Folder
import com.garberia.launcher.values.NotificationMode
import com.zaldanor.launcher.prefs.Prefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Persisted Gson instance.
 */
private val GSON = Gson()

/**
 * Converts the given JSON string into an object of type [T].
 */
private inline fun <reified T> String.fromJson(): T? {
    // Any parse failure, including malformed JSON, becomes null after being logged.
    return runCatching { GSON.fromJson<T>(this, object : TypeToken<T>() {}.type) }
        // Log and convert errors into null
        .getOrNullAndLog()
}

/**
 * The currently selected [AppFilterMode].
 */
var Prefs.appFilterMode: AppFilterMode
    get() = appsFilterModeValue
        // If a valid mode exists then use it, or fallback to default
        ?.let { runCatching { AppFilterMode.entries[it] }.getOrNullAndLog() }
        ?: AppFilterMode.DEFAULT
    set(value) {
        setAppsFilterModeValue(value.toSerializedValue())
    }

/**
 * The configured folders.
 */
var Prefs.folders: List<Folder>
    get() = foldersString
        // If valid JSON exists then parse it, or fallback to an empty list
        ?.let { json ->
            runCatching { GSON.fromJson<List<Folder>>(json, object : TypeToken<List<Folder>>() {}.type) }.getOrNullAndLog()
        } ?: emptyList()
    set(value) {
        // Serializes the whole list, replacing any previously stored folders.
        foldersString = GSON.toJson(value)
    }

/**
 * The configured notification mode.
 */
var Prefs.notificationMode: NotificationMode
    get() = notificationModeValue
        // If a valid mode exists then use it, or fallback to default
        ?.let { runCatching { NotificationMode.entries[it] }.getOrNullAndLog() }
        ?: NotificationMode.NORMAL
    set(value) {
        setNotificationModeValue(value.toSerializedValue())
    }

/**
 * The previously configured notification mode.
 */
var Prefs.previousNotificationMode: NotificationMode
    get() = previousNotificationModeValue
        // If a valid mode exists then use it, or fallback to default
        ?.let { runCatching { NotificationMode.entries[it] }.getOrNullAndLog() }
        ?: NotificationMode.NORMAL
    set(value) {
        setPreviousNotificationModeValue(value.toSerializedValue())
    }

var Prefs.themeKey: String?
    get() = themeKeyString
    set(value) {
        themeKeyString = value
    }

/**
 * Conversion method from [AppFilterMode] to its serialized value equivalent
 */
private fun AppFilterMode.toSerializedValue(): Int = when(this) {
    AppFilterMode.DEFAULT -> 0
    AppFilterMode.AZ -> 1
    AppFilterMode.RECENT -> 2
    AppFilterMode.INSTALLDATE -> 3
    AppFilterMode.APPSIZE -> 4
}

/**
 * Reading uses entries[index], so these numbers must stay equal to the enum declaration order.
 */
private fun NotificationMode.toSerializedValue(): Int = when (this) {
    NotificationMode.QUIET -> 0
    NotificationMode.NORMAL -> 1
    NotificationMode.PARTY -> 2
}
