/*
 * Copies the roles out of the given scheme once, at construction. Several roles share one scheme
 * colour.
 */
package app.design.theme

import androidx.compose.material3.ColorScheme

/**
 * The colour roles the screens name, each taken from [scheme]; dialog and snackbar roles are the
 * ones Material 3 gives those components.
 */
class AppColors(scheme: ColorScheme) {
    val background = scheme.background
    val surface = scheme.surface
    val onSurface = scheme.onSurface
    /**
     * Text on the background uses onBackground, while onSurface, below, is meant for content on
     * surfaces.
     */
    val textPrimary = scheme.onBackground
    val textSecondary = scheme.onSurfaceVariant
    val divider = scheme.outlineVariant
    val icon = scheme.onSurfaceVariant
    /**
     * link and buttonText are both primary, and textSecondary and icon are both onSurfaceVariant,
     * so changing one scheme colour moves both roles.
     */
    val link = scheme.primary
    val buttonText = scheme.primary
    val accentTertiary = scheme.tertiary
    val dialogContainer = scheme.surfaceContainerHigh
    val dialogTitle = scheme.onSurface
    val dialogText = scheme.onSurfaceVariant
    val dialogIcon = scheme.secondary
    val snackbarBackground = scheme.inverseSurface
    val snackbarText = scheme.inverseOnSurface
    val snackbarAction = scheme.inversePrimary
}
