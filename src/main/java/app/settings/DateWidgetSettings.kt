/*
 * Holds visibility and an optional app-override for the date widget.
 */
package app.settings

data class DateWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int?,
) : WidgetSettings
