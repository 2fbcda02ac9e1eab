/*
 * Holds the target preferences version passed to PreferenceMigrationService.
 */
package com.garberia.launcher.data.di

const val PREFERENCES_VERSION = 7
