/*
 * Brings a SharedPreferences store from its stored version up to currentVersion by running
 * Migration steps in start version order. The stored version lives under one key in the same
 * preferences and reads as 0 when absent. initialize only logs whether migration is needed;
 * migrate does the work.
 */
package app.persistence

import android.content.SharedPreferences
import androidx.core.content.edit
import app.logging.Logger

internal class PreferencesMigrator(
    override val currentVersion: Int,
    private val preferences: SharedPreferences,
    private val migrations: Set<Migration<SharedPreferences>>,
) : MigrationService {
    init {
        // Construction fails when any step ends past currentVersion.
        check(migrations.none { migration -> migration.endVersion > currentVersion }) {
            "Migration found with an end version greater than the current version $currentVersion. Did you forget to update the current version?"
        }
    }

    private fun readStoredVersion(preferences: SharedPreferences): Int =
        preferences.getInt(PREFERENCES_VERSION_KEY, 0)

    private fun writeStoredVersion(preferences: SharedPreferences, version: Int) {
        preferences.edit(commit = true) {
            putInt(PREFERENCES_VERSION_KEY, version)
        }
    }

    override suspend fun needsMigration(): Boolean =
        readStoredVersion(preferences) < currentVersion

    override suspend fun initialize() {
        val oldVersion = readStoredVersion(preferences)
        if (needsMigration()) {
            Logger.d("SharedPreferences migration required: currentVersion=$currentVersion, storedVersion=$oldVersion")
        }
    }

    override suspend fun migrate() {
        if (!needsMigration()) return

        // Keeps steps that start at or after the stored version. With stored version 2, current
        // version 4 and steps 1→2, 2→3 and 3→4, only the last two run, and the stored version ends
        // at 4.
        val applicableMigrations = migrations
            .filter { migration -> migration.startVersion >= readStoredVersion(preferences) }
            // a Set from a multibinding has no order: the steps run by their start version
            .sortedBy { migration -> migration.startVersion }

        Logger.d("Found ${applicableMigrations.size} migration(s): ${applicableMigrations.joinToString(", ")}")

        check(applicableMigrations.isNotEmpty()) { "Migration was required but no applicable migrations were found!" }

        // Computed once before any step runs, so every step learns whether the preferences started
        // at version 0.
        val isMigrationFromInstall = readStoredVersion(preferences) == 0
        applicableMigrations.forEach { migration ->
            migration.migrate(preferences, isMigrationFromInstall)
            // Committed after each step, so if a later step throws, the stored version names the
            // last finished step and the next migrate resumes from there.
            writeStoredVersion(preferences, migration.endVersion)
            Logger.d("Migrated to ${migration.endVersion}")
        }
    }

    companion object {
        private const val PREFERENCES_VERSION_KEY = "PREFERENCES_VERSION"
    }
}
