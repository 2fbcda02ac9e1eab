/*
 * Widget settings for screen unlocks, adding an unlock-counting flag; overrideAppId defaults to
 * null.
 */
package com.garberia.launcher.values

data class ScreenUnlocksWidgetSettings (
    override val isVisible: Boolean,
    override val isOverrideEnabled: Boolean,
    override val overrideAppId: Int? = null,
    val isUnlockCountingAllowed: Boolean,
) : WidgetSettings
