@file:JvmName("PreferenceMigrationServiceKt")

package com.garberia.launcher.persistence

/**
 * Version constant where no known version exists
 */
internal const val UNKNOWN_VERSION = 0

/**
 * SharedPreference key for versioning
 */
const val KEY_VERSION = "PREFERENCES_VERSION"
