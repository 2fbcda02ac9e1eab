/*
 * Holds a fixed set of integer keys in a companion object.
 */
package app.constants

abstract class Defaults {
    companion object {
        private val version = 1

        val keys = setOf(
            7,
            20,
        )

    }
}
