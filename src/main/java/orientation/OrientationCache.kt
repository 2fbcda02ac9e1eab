/*
 * Both methods make the same comparison: current 1 with wanted 0 gives 0, while equal values give
 * null.
 */
package orientation

/**
 * Tells an activity which orientation to request after a resume or a configuration change: the
 * wanted one when it differs from the current request, null when no change is needed.
 */
class OrientationCache {
    fun afterResume(current: Int, wanted: Int): Int? = wanted.takeIf { it != current }

    fun afterConfigurationChange(current: Int, wanted: Int): Int? = wanted.takeIf { it != current }
}
