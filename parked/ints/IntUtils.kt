/*
 * Holds Int extension helpers for identity and equality, plus two getters that read their values
 * from IntValues on every access.
 */
package ints

abstract class IntUtils {
    companion object {
        @JvmStatic
        fun Int.identity(): Int {
            return this
        }

        @JvmStatic
        fun Int.areEqual(other: Int): Boolean {
            return this == other
        }

        val firstValue: Int get() = IntValues.firstValue
        val secondValue: Int get() = IntValues.secondValue
    }
}
