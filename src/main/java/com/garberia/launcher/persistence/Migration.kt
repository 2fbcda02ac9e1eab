/*
 * Defines one versioned migration step for a data store of type T, covering startVersion to
 * endVersion; subclasses supply migrate, and two migrations are equal only with the same class and
 * range.
 */
package com.garberia.launcher.persistence

abstract class Migration<T>(val startVersion: Int, val endVersion: Int) {

    init {
        // Equal versions pass, so 3 to 3 is allowed, while 4 to 3 throws IllegalArgumentException.
        require(endVersion >= startVersion) { "End version must be greater than start version" }
    }

    /**
     * Method is called when the migration should be performed.
     *
     * @param dataStore The data store to migrate
     */
    abstract fun migrate(dataStore: T)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Migration<*>

        if (startVersion != other.startVersion) return false
        return endVersion == other.endVersion
    }

    override fun hashCode(): Int {
        var result = startVersion
        // For a range of 1 to 2, the hash is 31 * 1 + 2 = 33.
        result = 31 * result + endVersion
        return result
    }

    override fun toString(): String {
        return "Migration(startVersion=$startVersion, endVersion=$endVersion)"
    }
}
