/*
 * Pairs width and height dimensions, with a shared fully undefined value.
 */
package app.sizing

data class Size(
  val width: Dimension,
  val height: Dimension
) {

  companion object {
    /**
     * Both sides are the Undefined object, so any Size built from two Undefined values equals this
     * one.
     */
    @JvmField
    val undefined = Size(
      width = Dimension.Undefined,
      height = Dimension.Undefined
    )
  }
}
