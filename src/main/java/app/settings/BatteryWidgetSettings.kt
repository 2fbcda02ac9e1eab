/*
 * Widget settings holding visibility, an override flag and a nullable override app id.
 */
package app.settings

data class BatteryWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int?,
) : WidgetSettings
