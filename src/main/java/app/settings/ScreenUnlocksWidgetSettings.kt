/*
 * Widget settings that add a flag for whether unlock counting is allowed.
 */
package app.settings

data class ScreenUnlocksWidgetSettings(
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int?,
    val isUnlockCountingAllowed: Boolean,
) : WidgetSettings
