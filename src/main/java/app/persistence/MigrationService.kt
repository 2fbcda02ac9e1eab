/*
 * Every step suspends, so each must be called from a coroutine; currentVersion is read without
 * suspending.
 */
package app.persistence

/**
 * Brings the stored settings up to [currentVersion]: App calls [initialize], then [migrate] when
 * [needsMigration] says so.
 */
interface MigrationService {
    val currentVersion: Int

    suspend fun initialize()

    suspend fun needsMigration(): Boolean

    suspend fun migrate()
}
