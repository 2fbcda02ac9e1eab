/*
 * Defines icon pack styles as string constants, with a source-retained annotation marking values
 * meant to hold them.
 */
package com.garberia.launcher.values

@Retention(AnnotationRetention.SOURCE)
annotation class IconPackStyle

@Deprecated(message = "Will be replaced with a sensible default")
const val ICON_PACK_STYLE_NULL = ""

const val ICON_PACK_STYLE_DEFAULT = "0"
const val ICON_PACK_STYLE_BW = "1"
const val ICON_PACK_STYLE_NO_ICONS = "2"
