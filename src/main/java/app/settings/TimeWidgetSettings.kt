/*
 * Widget settings with only visibility, an override flag and a nullable override app id.
 */
package app.settings

data class TimeWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int?,
) : WidgetSettings
