/*
 * Implements WidgetSettings for the date widget; overrideAppId defaults to null.
 */
package com.garberia.launcher.values

data class DateWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int? = null
) : WidgetSettings
