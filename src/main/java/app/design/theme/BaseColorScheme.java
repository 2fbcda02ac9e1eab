package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Every instance builds its own scheme from the dark high-contrast palette. A subclass keeps this
 * scheme unless it overrides getScheme.
 */
public abstract class BaseColorScheme {
   private final ColorScheme scheme;

   /**
    * This runs on each construction, so every subclass singleton holds its own copy of the scheme,
    * even if the subclass replaces it.
    */
   public BaseColorScheme() {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryDarkHighContrast();
      long onPrimary = ColorPalette.getOnPrimaryDarkHighContrast();
      long primaryContainer = ColorPalette.getPrimaryContainerDarkHighContrast();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerDarkHighContrast();
      long secondary = ColorPalette.getSecondaryDarkHighContrast();
      long onSecondary = ColorPalette.getOnSecondaryDarkHighContrast();
      long secondaryContainer = ColorPalette.getSecondaryContainerDarkHighContrast();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerDarkHighContrast();
      long tertiary = ColorPalette.getTertiaryDarkHighContrast();
      long onTertiary = ColorPalette.getOnTertiaryDarkHighContrast();
      long tertiaryContainer = ColorPalette.getTertiaryContainerDarkHighContrast();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerDarkHighContrast();
      long error = ColorPalette.getErrorDarkHighContrast();
      long onError = ColorPalette.getOnErrorDarkHighContrast();
      long errorContainer = ColorPalette.getErrorContainerDarkHighContrast();
      long onErrorContainer = ColorPalette.getOnErrorContainerDarkHighContrast();
      long background = ColorPalette.getBackgroundDarkHighContrast();
      long onBackground = ColorPalette.getOnBackgroundDarkHighContrast();
      long surface = ColorPalette.getSurfaceDarkHighContrast();
      long onSurface = ColorPalette.getOnSurfaceDarkHighContrast();
      long surfaceVariant = ColorPalette.getSurfaceVariantDarkHighContrast();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantDarkHighContrast();
      long outline = ColorPalette.getOutlineDarkHighContrast();
      long outlineVariant = ColorPalette.getOutlineVariantDarkHighContrast();
      long scrim = ColorPalette.getScrimDarkHighContrast();
      long inverseSurface = ColorPalette.getInverseSurfaceDarkHighContrast();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceDarkHighContrast();
      long inversePrimary = ColorPalette.getInversePrimaryDarkHighContrast();
      long surfaceDim = ColorPalette.getSurfaceDimDarkHighContrast();
      long surfaceBright = ColorPalette.getSurfaceBrightDarkHighContrast();
      long surfaceContainer = ColorPalette.getSurfaceContainerDarkHighContrast();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDarkHighContrast();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDarkHighContrast();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowDarkHighContrast();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDarkHighContrast();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      this.scheme = ColorSchemeFactory.darkColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }

   /**
    * Subclasses may override this method. Code that needs this exact scheme should call
    * super.getScheme().
    */
   public ColorScheme getScheme() {
      return this.scheme;
   }
}
