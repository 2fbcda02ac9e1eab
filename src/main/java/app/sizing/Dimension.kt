/*
 * A dimension is either a positive pixel count or Undefined.
 */
package app.sizing

sealed class Dimension {

  class Px(val px: Int) : Dimension() {

    init {
      // Zero or negative values throw IllegalArgumentException at construction.
      require(px > 0) { "px must be > 0." }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other.javaClass) return false

      other as Px

      return px == other.px
    }

    override fun hashCode(): Int {
      // Using px directly stays consistent with equals, which compares only px.
      return px
    }

    override fun toString(): String {
      return "$px"
    }
  }

  object Undefined : Dimension() {
    override fun toString(): String {
      return "Dimension.Undefined"
    }
  }
}
