/*
 * Exposes typed Prefs properties over raw stored values. Enums are stored as ints, the folders and
 * the removed-app map as Gson JSON, and the theme key as a plain string. Getters fall back to a
 * default when nothing is stored or when decoding fails through getOrNullAndLog.
 */
package com.zaldanor.launcher.extensions

import com.zaldanor.launcher.managers.ThemeManager
import com.zaldanor.launcher.models.Folder
import com.zaldanor.launcher.models.NotificationMode
import com.zaldanor.launcher.models.RemovedAppInfo
import com.zaldanor.launcher.prefs.Prefs
import com.zaldanor.launcher.views.common.AppFilterMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The reified TypeToken keeps generic arguments such as List<Folder>, so Gson builds those element
 * types rather than untyped maps.
 */
private inline fun <reified T : Any> String.fromJson(): T? = runCatching {
    val listType = object : TypeToken<T>() {}.type
    gson.fromJson<T>(this, listType)
}.getOrNullAndLog()

private val gson = Gson()

/**
 * The getter indexes values() by the stored int, while the setter writes toSerializedValue, so the
 * two orders must agree. For example, a stored 5 fails and yields NORMAL.
 */
var Prefs.notificationMode: NotificationMode
    get() = notificationModeValue
        ?.runCatching { NotificationMode.values()[this] }
        ?.getOrNullAndLog()
        ?: NotificationMode.NORMAL
    set(value) {
        notificationModeValue = value.toSerializedValue()
    }

var Prefs.previousNotificationMode: NotificationMode
    get() = previousNotificationModeValue
        ?.runCatching { NotificationMode.values()[this] }
        ?.getOrNullAndLog()
        ?: NotificationMode.NORMAL
    set(value) {
        previousNotificationModeValue = value.toSerializedValue()
    }

/**
 * Same scheme as the notification modes: an out-of-range int falls back to DEFAULT.
 */
var Prefs.appFilterMode: AppFilterMode
    get() = appsFilterModeValue
        ?.runCatching { AppFilterMode.values()[this] }
        ?.getOrNullAndLog()
        ?: AppFilterMode.DEFAULT
    set(value) {
        appsFilterModeValue = value.toSerializedValue()
    }

var Prefs.folders: List<Folder>
    get() {
        return foldersString
            ?.fromJson<List<Folder>>()
            ?: emptyList()
    }
    set(value) {
        foldersString = gson.toJson(value)
    }

var Prefs.removedAppFromHome: Map<String, RemovedAppInfo>
    get() {
        return removedAppFromHomeString
            ?.fromJson<Map<String, RemovedAppInfo>>()
            ?: mutableMapOf()
    }
    set(value) {
        removedAppFromHomeString = gson.toJson(value)
    }

/**
 * With no stored key, the first built-in theme's key is used.
 */
var Prefs.themeKey: String
    get() = themeKeyString ?: ThemeManager.builtinThemes()[0].key
    set(value) {
        themeKeyString = value
    }

private fun NotificationMode.toSerializedValue() = when (this) {
    NotificationMode.QUIET -> 0
    NotificationMode.NORMAL -> 1
    NotificationMode.PARTY -> 2
}

private fun AppFilterMode.toSerializedValue() = when (this) {
    AppFilterMode.DEFAULT -> 0
    AppFilterMode.AZ -> 1
    AppFilterMode.RECENT -> 2
    AppFilterMode.INSTALLDATE -> 3
    AppFilterMode.APPSIZE -> 4
}
