package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Singleton for the light high-contrast scheme. The scheme is built once, when the class is
 * initialized.
 */
public final class LightHighContrastColorScheme {
   private static final ColorScheme scheme;
   /**
    * Static initializers run in text order, so scheme is still null while this constructor runs.
    * The constructor must not read it.
    */
   public static final LightHighContrastColorScheme INSTANCE = new LightHighContrastColorScheme();

   private LightHighContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LightHighContrastColorScheme)) {
         return false;
      } else {
         LightHighContrastColorScheme that = (LightHighContrastColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash fits the equals rule that every instance is equal.
      return -1432550094;
   }

   @Override
   public String toString() {
      return "LightHighContrast";
   }

   static {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryLightHighContrast();
      long onPrimary = ColorPalette.getOnPrimaryLightHighContrast();
      long primaryContainer = ColorPalette.getPrimaryContainerLightHighContrast();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerLightHighContrast();
      long secondary = ColorPalette.getSecondaryLightHighContrast();
      long onSecondary = ColorPalette.getOnSecondaryLightHighContrast();
      long secondaryContainer = ColorPalette.getSecondaryContainerLightHighContrast();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerLightHighContrast();
      long tertiary = ColorPalette.getTertiaryLightHighContrast();
      long onTertiary = ColorPalette.getOnTertiaryLightHighContrast();
      long tertiaryContainer = ColorPalette.getTertiaryContainerLightHighContrast();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerLightHighContrast();
      long error = ColorPalette.getErrorLightHighContrast();
      long onError = ColorPalette.getOnErrorLightHighContrast();
      long errorContainer = ColorPalette.getErrorContainerLightHighContrast();
      long onErrorContainer = ColorPalette.getOnErrorContainerLightHighContrast();
      long background = ColorPalette.getBackgroundLightHighContrast();
      long onBackground = ColorPalette.getOnBackgroundLightHighContrast();
      long surface = ColorPalette.getSurfaceLightHighContrast();
      long onSurface = ColorPalette.getOnSurfaceLightHighContrast();
      long surfaceVariant = ColorPalette.getSurfaceVariantLightHighContrast();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantLightHighContrast();
      long outline = ColorPalette.getOutlineLightHighContrast();
      long outlineVariant = ColorPalette.getOutlineVariantLightHighContrast();
      long scrim = ColorPalette.getScrimLightHighContrast();
      long inverseSurface = ColorPalette.getInverseSurfaceLightHighContrast();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceLightHighContrast();
      long inversePrimary = ColorPalette.getInversePrimaryLightHighContrast();
      long surfaceDim = ColorPalette.getSurfaceDimLightHighContrast();
      long surfaceBright = ColorPalette.getSurfaceBrightLightHighContrast();
      long surfaceContainer = ColorPalette.getSurfaceContainerLightHighContrast();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLightHighContrast();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLightHighContrast();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowLightHighContrast();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLightHighContrast();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      scheme = ColorSchemeFactory.lightColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }
}
