package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Singleton for the light medium-contrast scheme. The scheme is built once, when the class is
 * initialized.
 */
public final class LightMediumContrastColorScheme {
   private static final ColorScheme scheme;
   /**
    * Static initializers run in text order, so scheme is still null while this constructor runs.
    * The constructor must not read it.
    */
   public static final LightMediumContrastColorScheme INSTANCE = new LightMediumContrastColorScheme();

   private LightMediumContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LightMediumContrastColorScheme)) {
         return false;
      } else {
         LightMediumContrastColorScheme that = (LightMediumContrastColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash fits the equals rule that every instance is equal.
      return -1321316219;
   }

   @Override
   public String toString() {
      return "LightMediumContrast";
   }

   static {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryLightMediumContrast();
      long onPrimary = ColorPalette.getOnPrimaryLightMediumContrast();
      long primaryContainer = ColorPalette.getPrimaryContainerLightMediumContrast();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerLightMediumContrast();
      long secondary = ColorPalette.getSecondaryLightMediumContrast();
      long onSecondary = ColorPalette.getOnSecondaryLightMediumContrast();
      long secondaryContainer = ColorPalette.getSecondaryContainerLightMediumContrast();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerLightMediumContrast();
      long tertiary = ColorPalette.getTertiaryLightMediumContrast();
      long onTertiary = ColorPalette.getOnTertiaryLightMediumContrast();
      long tertiaryContainer = ColorPalette.getTertiaryContainerLightMediumContrast();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerLightMediumContrast();
      long error = ColorPalette.getErrorLightMediumContrast();
      long onError = ColorPalette.getOnErrorLightMediumContrast();
      long errorContainer = ColorPalette.getErrorContainerLightMediumContrast();
      long onErrorContainer = ColorPalette.getOnErrorContainerLightMediumContrast();
      long background = ColorPalette.getBackgroundLightMediumContrast();
      long onBackground = ColorPalette.getOnBackgroundLightMediumContrast();
      long surface = ColorPalette.getSurfaceLightMediumContrast();
      long onSurface = ColorPalette.getOnSurfaceLightMediumContrast();
      long surfaceVariant = ColorPalette.getSurfaceVariantLightMediumContrast();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantLightMediumContrast();
      long outline = ColorPalette.getOutlineLightMediumContrast();
      long outlineVariant = ColorPalette.getOutlineVariantLightMediumContrast();
      long scrim = ColorPalette.getScrimLightMediumContrast();
      long inverseSurface = ColorPalette.getInverseSurfaceLightMediumContrast();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceLightMediumContrast();
      long inversePrimary = ColorPalette.getInversePrimaryLightMediumContrast();
      long surfaceDim = ColorPalette.getSurfaceDimLightMediumContrast();
      long surfaceBright = ColorPalette.getSurfaceBrightLightMediumContrast();
      long surfaceContainer = ColorPalette.getSurfaceContainerLightMediumContrast();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLightMediumContrast();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLightMediumContrast();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowLightMediumContrast();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLightMediumContrast();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      scheme = ColorSchemeFactory.lightColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }
}
