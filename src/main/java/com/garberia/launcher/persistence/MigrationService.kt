package com.garberia.launcher.persistence

/**
 * Callers check shouldMigrate before performMigration; the stored version is compared against
 * currentVersion.
 */
interface MigrationService {

    /**
     * Method is called on startup to initialize the migration service.
     * This way we can do any necessary setup work before the migration is performed.
     */
    suspend fun initialize()

    /**
     * Returns `true` if current preferences need to be migrated to match the current supported
     * version.
     *
     * @return `true` if migration is required, `false` otherwise
     */
    suspend fun shouldMigrate(): Boolean

    /**
     * Performs the migration.
     */
    suspend fun performMigration()

    /**
     * The current target version of stored preferences
     */
    val currentVersion: Int
}
