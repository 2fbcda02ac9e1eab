/*
 * A size counts as unspecified only when both dimensions are Undefined.
 */
package app.sizing

internal val Size.isUnspecified: Boolean
  get() = this == Size.undefined
