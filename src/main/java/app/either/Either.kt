/*
 * Two-case sum type; Left and Right each wrap one nullable value.
 */
package app.either

sealed class Either {
    data class Left(val value: Any?) : Either()
    data class Right(val value: Any?) : Either()
}
