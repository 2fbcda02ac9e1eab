package com.garberia.launcher.persistence

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import timber.log.Timber

class PreferenceMigrationService @Inject constructor(
    override val currentVersion: Int,
    private val sharedPreferences: SharedPreferences,
    private val migrations: Set<@JvmSuppressWildcards Migration<SharedPreferences>>
) : MigrationService {

    /**
     * A migration ending past currentVersion would leave the stored version ahead of the target,
     * so construction fails instead.
     */
    init {
        // Validate that no migration has an end version greater than the current version
        if (migrations.any { it.endVersion > currentVersion }) {
            throw IllegalStateException("Migration found with an end version greater than the current version $currentVersion. Did you forget to update the current version?")
        }
    }

    override suspend fun initialize() {
        // Log any relevant information
        val storedVersion = sharedPreferences.getPreferenceVersion()
        // Only logs here; nothing is migrated until performMigration runs.
        if (shouldMigrate()) {
            Timber.i("SharedPreferences migration required: currentVersion=$currentVersion, storedVersion=$storedVersion")
        }
    }

    override suspend fun shouldMigrate(): Boolean {
        return sharedPreferences.getPreferenceVersion() < currentVersion
    }

    override suspend fun performMigration() {
        if (!shouldMigrate()) return

        // Filter migrations to only the ones we need to run
        val migrationsToApply = migrations.filter {
            it.startVersion >= sharedPreferences.getPreferenceVersion()
        }.sortedBy { it.startVersion }

        Timber.i("Found ${migrationsToApply.size} migration(s): ${migrationsToApply.joinToString(", ")}")

        if (migrationsToApply.isEmpty()) {
            throw IllegalStateException("Migration was required but no applicable migrations were found!")
        }

        // Steps run by their start version, and the stored version is set to each endVersion as it
        // goes.
        migrationsToApply.forEach {
            it.migrate(sharedPreferences)

            // Update the stored preference version
            sharedPreferences.setPreferenceVersion(it.endVersion)
            Timber.i("Migrated to ${it.endVersion}")
        }
    }

    private fun SharedPreferences.getPreferenceVersion(): Int {
        // A missing key reads as UNKNOWN_VERSION, so fresh installs always need migration when
        // currentVersion is above it.
        return getInt(KEY_VERSION, UNKNOWN_VERSION)
    }

    private fun SharedPreferences.setPreferenceVersion(value: Int) {
        // commit = true writes synchronously, so the version is on disk before the next migration
        // starts.
        edit(commit = true) {
            putInt(KEY_VERSION, value)
        }
    }
}
