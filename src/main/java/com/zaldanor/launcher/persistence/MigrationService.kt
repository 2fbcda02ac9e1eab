package com.zaldanor.launcher.persistence

/**
 * Contract for a service that detects and applies schema version upgrades to the
 * app's persisted data.
 *
 * For example, [PreferenceMigrationService] handles [android.content.SharedPreferences].
 */
interface MigrationService {
    /** The schema version this build of the app expects data to be at. */
    val currentVersion: Int

    /** Inspects the stored version and logs if a migration is needed. */
    suspend fun initialize()

    /**
     * Check whether the stored data version is behind [currentVersion].
     *
     * @return `true` if one or more migrations need to be applied.
     */
    suspend fun shouldMigrate(): Boolean

    /**
     * Apply all applicable migrations in order, updating the stored version as each
     * one completes. No-op if [shouldMigrate] returns `false`.
     */
    suspend fun performMigration()
}
