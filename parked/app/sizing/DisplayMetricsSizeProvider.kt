/*
 * Reports a square size whose side is the longer edge of the current display, in pixels.
 */
package app.sizing

import android.content.Context
import kotlin.math.max

internal class DisplayMetricsSizeProvider(
  private val context: Context,
) : SizeProvider {

  override suspend fun getSize(): Size {
    val displayMetrics = context.resources.displayMetrics
    // Taking the max keeps the result independent of orientation: 1080×2400 and 2400×1080 both
    // give 2400×2400.
    val size = Dimension(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
    return Size(size, size)
  }

  /**
   * Two providers are equal exactly when they wrap equal contexts.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as DisplayMetricsSizeProvider

    return context == other.context
  }

  override fun hashCode(): Int {
    return context.hashCode()
  }
}
