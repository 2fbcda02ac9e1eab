package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Singleton for the dark medium-contrast scheme. The scheme is built once, when the class is
 * initialized.
 */
public final class DarkMediumContrastColorScheme {
   private static final ColorScheme scheme;
   /**
    * Static initializers run in text order, so scheme is still null while this constructor runs.
    * The constructor must not read it.
    */
   public static final DarkMediumContrastColorScheme INSTANCE = new DarkMediumContrastColorScheme();

   private DarkMediumContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DarkMediumContrastColorScheme)) {
         return false;
      } else {
         DarkMediumContrastColorScheme that = (DarkMediumContrastColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash fits the equals rule that every instance is equal.
      return 1751753589;
   }

   @Override
   public String toString() {
      return "DarkMediumContrast";
   }

   static {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryDarkMediumContrast();
      long onPrimary = ColorPalette.getOnPrimaryDarkMediumContrast();
      long primaryContainer = ColorPalette.getPrimaryContainerDarkMediumContrast();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerDarkMediumContrast();
      long secondary = ColorPalette.getSecondaryDarkMediumContrast();
      long onSecondary = ColorPalette.getOnSecondaryDarkMediumContrast();
      long secondaryContainer = ColorPalette.getSecondaryContainerDarkMediumContrast();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerDarkMediumContrast();
      long tertiary = ColorPalette.getTertiaryDarkMediumContrast();
      long onTertiary = ColorPalette.getOnTertiaryDarkMediumContrast();
      long tertiaryContainer = ColorPalette.getTertiaryContainerDarkMediumContrast();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerDarkMediumContrast();
      long error = ColorPalette.getErrorDarkMediumContrast();
      long onError = ColorPalette.getOnErrorDarkMediumContrast();
      long errorContainer = ColorPalette.getErrorContainerDarkMediumContrast();
      long onErrorContainer = ColorPalette.getOnErrorContainerDarkMediumContrast();
      long background = ColorPalette.getBackgroundDarkMediumContrast();
      long onBackground = ColorPalette.getOnBackgroundDarkMediumContrast();
      long surface = ColorPalette.getSurfaceDarkMediumContrast();
      long onSurface = ColorPalette.getOnSurfaceDarkMediumContrast();
      long surfaceVariant = ColorPalette.getSurfaceVariantDarkMediumContrast();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantDarkMediumContrast();
      long outline = ColorPalette.getOutlineDarkMediumContrast();
      long outlineVariant = ColorPalette.getOutlineVariantDarkMediumContrast();
      long scrim = ColorPalette.getScrimDarkMediumContrast();
      long inverseSurface = ColorPalette.getInverseSurfaceDarkMediumContrast();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceDarkMediumContrast();
      long inversePrimary = ColorPalette.getInversePrimaryDarkMediumContrast();
      long surfaceDim = ColorPalette.getSurfaceDimDarkMediumContrast();
      long surfaceBright = ColorPalette.getSurfaceBrightDarkMediumContrast();
      long surfaceContainer = ColorPalette.getSurfaceContainerDarkMediumContrast();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDarkMediumContrast();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDarkMediumContrast();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowDarkMediumContrast();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDarkMediumContrast();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      scheme = ColorSchemeFactory.darkColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }
}
