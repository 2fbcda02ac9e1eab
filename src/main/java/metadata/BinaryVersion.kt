/*
 * Holds a version as a vararg of integers and exposes the first three as major, minor and patch,
 * each -1 when absent. Any further numbers are kept aside. Comparisons and compatibility checks
 * use only the first three parts. Equality and hashing also include the extra numbers, and
 * printing reads the raw array.
 */
package metadata

abstract class BinaryVersion(
    vararg val numbers: Int
) {
    /**
     * A missing component becomes -1, so version 1 has minor -1 and isAtLeast(1, 0, 0) returns
     * false because -1 < 0.
     */
    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    private val patch: Int = numbers.getOrElse(2) { -1 }

    private val extraNumbers: List<Int> =
        if (numbers.size > 3) {
            // Arrays of 4 to 1024 numbers keep the elements from index 3 on; a longer array makes
            // construction fail.
            if (numbers.size > 1024) throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            numbers.asList().subList(3, numbers.size).toList()
        } else {
            emptyList()
        }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        return this.patch >= patch
    }

    fun isAtLeast(version: BinaryVersion): Boolean = isAtLeast(version.major, version.minor, version.patch)

    fun isAtMost(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major < major) return true
        if (this.major > major) return false
        if (this.minor < minor) return true
        if (this.minor > minor) return false
        return this.patch <= patch
    }

    override fun equals(other: Any?): Boolean =
        other != null &&
                this::class.java == other::class.java &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                extraNumbers == other.extraNumbers

    /**
     * A major of 0 demands the same minor, so 0.4 against ours 0.5 is false. Otherwise the majors
     * must match and our minor may be newer: 1.4 against ours 1.6 is true, but against 2.0 it is
     * false.
     */
    protected fun isCompatibleWith(ourVersion: BinaryVersion): Boolean =
        if (major == 0) ourVersion.major == 0 && minor == ourVersion.minor
        else major == ourVersion.major && minor <= ourVersion.minor

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    /**
     * Numbers are printed only up to the first -1, so (1, 9, -1, 3) prints 1.9. An empty array, or
     * one starting with -1, prints unknown.
     */
    override fun toString(): String =
        numbers.takeWhile { it != -1 }.let { (if (it.isEmpty()) listOf("unknown") else it).joinToString(".") }

    companion object
}
