/*
 * Implements WidgetSettings for the battery widget; overrideAppId defaults to null.
 */
package com.garberia.launcher.values

data class BatteryWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int? = null
) : WidgetSettings
