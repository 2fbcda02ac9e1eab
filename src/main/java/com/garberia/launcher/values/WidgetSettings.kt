/*
 * Sealed contract for widget settings; implementers must live in this module and package.
 */
package com.garberia.launcher.values

sealed interface WidgetSettings {
    val isVisible: Boolean
    val isOverrideEnabled: Boolean
    val overrideAppId: Int?
}
