package com.zaldanor.launcher.persistence

/**
 * Represents a single data migration step that transforms persisted data from
 * one schema version to another.
 *
 * Migrations are applied by [MigrationService] whenever the stored data version
 * is older than the current expected version.
 *
 * @param T the type of data store this migration operates on, e.g.
 *   [android.content.SharedPreferences].
 * @property startVersion the schema version this migration upgrades from.
 * @property endVersion the schema version this migration upgrades to.
 */
abstract class Migration<T>(val startVersion: Int, val endVersion: Int) {

    /**
     * Perform the migration against [dataStore].
     *
     * @param dataStore the data store to migrate; its concrete type matches [T].
     */
    @Throws(InterruptedException::class)
    abstract fun migrate(dataStore: T)

    /**
     * Equal start and end versions are accepted, so a migration may leave the version number
     * unchanged.
     */
    init {
        // Throw exception if endVersion goes backwards
        if (endVersion < startVersion) {
            throw IllegalArgumentException("End version must be greater than start version")
        }
    }

    override fun toString() = "Migration(startVersion=$startVersion, endVersion=$endVersion)"

    /**
     * Two migrations are equal only when they share the same concrete class and the same version
     * pair, which lets a Set keep one migration per class and range.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Migration<*>

        if (startVersion != other.startVersion) return false
        if (endVersion != other.endVersion) return false

        return true
    }

    /**
     * Example: startVersion 1 and endVersion 2 give a hash of 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = startVersion
        result = 31 * result + endVersion
        return result
    }
}
