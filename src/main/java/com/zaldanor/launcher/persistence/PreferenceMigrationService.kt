/*
 * Brings SharedPreferences up to the app's schema version by running the injected migration steps
 * in order of start version. The stored version lives under KEY_VERSION and reads as 0 when
 * absent. shouldMigrate compares that stored version with currentVersion, and initialize only logs
 * the result. performMigration applies each step and records its end version right after it.
 */
package com.zaldanor.launcher.persistence

import android.content.SharedPreferences
import androidx.core.content.edit

import javax.inject.Inject

import timber.log.Timber

class PreferenceMigrationService @Inject constructor(
    override val currentVersion: Int,
    private val sharedPreferences: SharedPreferences,
    // The set of migrations for SharedPreferences
    private val migrations: Set<@JvmSuppressWildcards Migration<SharedPreferences>>,
) : MigrationService {

    init {
        // Construction fails with IllegalStateException if any step would move the version past
        // currentVersion.
        check(migrations.all { it.endVersion <= currentVersion }) {
            "Migration found with an end version greater than the current version $currentVersion. " +
                    "Did you forget to update the current version?"
        }
    }

    companion object {
        private const val UNKNOWN_VERSION = 0

        const val KEY_VERSION = "PREFERENCES_VERSION"
    }

    private fun SharedPreferences.getPreferenceVersion(): Int {
        return getInt(KEY_VERSION, UNKNOWN_VERSION)
    }

    private fun SharedPreferences.setPreferenceVersion(value: Int) {
        edit(commit = true) {
            putInt(KEY_VERSION, value)
        }
    }

    override suspend fun initialize() {
        val storedVersion =
            sharedPreferences.getPreferenceVersion()
        val shouldMigrate = shouldMigrate()
        if (shouldMigrate) {
            Timber.i("SharedPreferences migration required: currentVersion=$currentVersion, storedVersion=$storedVersion")
        }
    }

    override suspend fun performMigration() {
        if (!shouldMigrate()) return

        // For example, stored version 1 with steps 1→2 and 2→3 applies both, 1→2 first. toSet
        // keeps this order and drops steps with equal version pairs.
        val applicableMigrations =
            migrations.filter { it.startVersion >= sharedPreferences.getPreferenceVersion() }
                .sortedBy { it.startVersion }.toSet()

        Timber.i("Found ${applicableMigrations.size} migration(s): ${applicableMigrations.joinToString(", ")}")

        check(applicableMigrations.isNotEmpty()) {
            "Migration was required but no applicable migrations were found!"
        }

        applicableMigrations.forEach { migration ->
            migration.migrate(sharedPreferences)
            // The version is saved with a synchronous commit after each step, so a later failure
            // leaves it at the last finished step.
            sharedPreferences.setPreferenceVersion(migration.endVersion)
            Timber.i("Migrated to ${migration.endVersion}")
        }
    }

    override suspend fun shouldMigrate(): Boolean {
        return sharedPreferences.getPreferenceVersion() < currentVersion
    }
}
