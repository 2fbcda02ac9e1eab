/*
 * update only forwards to current, so both give the same answer; requested 0 with desired 0 gives
 * null.
 */
package orientation

/**
 * Tells a themed screen which orientation to request: the desired one when it differs from what
 * the activity has requested, or null when no request is needed.
 */
class OrientationTracker {

    fun update(requested: Int, desired: Int): Int? = current(requested, desired)

    fun current(requested: Int, desired: Int): Int? = desired.takeIf { it != requested }
}
