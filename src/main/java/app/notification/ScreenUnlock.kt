/*
 * Pairs a date string with a count of screen unlocks.
 */
package app.notification

data class ScreenUnlock(val date: String, val count: Int)
