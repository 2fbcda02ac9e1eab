/*
 * Base for one versioned migration step over a target of type T. Equality and hashing use only the
 * concrete class and the two versions, so a Set keeps one step per class and range.
 */
package app.persistence

abstract class Migration<T>(
    val startVersion: Int,
    val endVersion: Int,
) {
    abstract fun migrate(target: T, isFreshInstall: Boolean)

    init {
        // Ranges that go backwards are rejected; equal start and end versions are accepted.
        if (endVersion < startVersion) {
            throw IllegalArgumentException("End version must be greater than start version")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as Migration<*>

        if (startVersion != other.startVersion) {
            return false
        }
        if (endVersion != other.endVersion) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // For example, start 1 and end 2 give 31 * 1 + 2 = 33.
        var result = startVersion
        result = 31 * result + endVersion
        return result
    }

    override fun toString(): String {
        return "Migration(startVersion=$startVersion, endVersion=$endVersion)"
    }
}
