/*
 * Returns the same size on every call; equality and hashing follow that size.
 */
package app.sizing

internal class FixedSizeProvider(
  private val size: Size
) : SizeProvider {
  override suspend fun getSize(): Size {
    return size
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as FixedSizeProvider

    return size == other.size
  }

  override fun hashCode(): Int {
    return size.hashCode()
  }
}
