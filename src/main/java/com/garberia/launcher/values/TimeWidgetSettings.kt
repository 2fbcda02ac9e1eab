/*
 * Time widget settings; overrideAppId defaults to null when not given.
 */
package com.garberia.launcher.values

data class TimeWidgetSettings (
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int? = null,
) : WidgetSettings
