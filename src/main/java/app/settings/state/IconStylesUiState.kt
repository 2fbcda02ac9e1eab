/*
 * The selected pack comes from the settings' pack name, so a null name means no pack is selected.
 */
package app.settings.state

import app.customitems.IconPackApp
import app.settings.IconSettings

/**
 * The icon style screen: loading, the icon settings and the installed icon packs.
 */
data class IconStylesUiState(
    val isLoading: Boolean,
    val settings: IconSettings,
    val iconPacks: List<IconPackApp>,
) {
    val selectedPackage: String? get() = settings.packName
    val isPackSelected: Boolean get() = selectedPackage != null
}
