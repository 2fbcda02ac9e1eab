package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Singleton for the dark scheme. The scheme is built once, when the class is initialized.
 */
public final class DarkColorScheme {
   private static final ColorScheme scheme;
   /**
    * Static initializers run in text order, so scheme is still null while this constructor runs.
    * The constructor must not read it.
    */
   public static final DarkColorScheme INSTANCE = new DarkColorScheme();

   private DarkColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DarkColorScheme)) {
         return false;
      } else {
         DarkColorScheme that = (DarkColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash fits the equals rule that every instance is equal.
      return 2146359870;
   }

   @Override
   public String toString() {
      return "Dark";
   }

   static {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryDark();
      long onPrimary = ColorPalette.getOnPrimaryDark();
      long primaryContainer = ColorPalette.getPrimaryContainerDark();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerDark();
      long secondary = ColorPalette.getSecondaryDark();
      long onSecondary = ColorPalette.getOnSecondaryDark();
      long secondaryContainer = ColorPalette.getSecondaryContainerDark();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerDark();
      long tertiary = ColorPalette.getTertiaryDark();
      long onTertiary = ColorPalette.getOnTertiaryDark();
      long tertiaryContainer = ColorPalette.getTertiaryContainerDark();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerDark();
      long error = ColorPalette.getErrorDark();
      long onError = ColorPalette.getOnErrorDark();
      long errorContainer = ColorPalette.getErrorContainerDark();
      long onErrorContainer = ColorPalette.getOnErrorContainerDark();
      long background = ColorPalette.getBackgroundDark();
      long onBackground = ColorPalette.getOnBackgroundDark();
      long surface = ColorPalette.getSurfaceDark();
      long onSurface = ColorPalette.getOnSurfaceDark();
      long surfaceVariant = ColorPalette.getSurfaceVariantDark();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantDark();
      long outline = ColorPalette.getOutlineDark();
      long outlineVariant = ColorPalette.getOutlineVariantDark();
      long scrim = ColorPalette.getScrimDark();
      long inverseSurface = ColorPalette.getInverseSurfaceDark();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceDark();
      long inversePrimary = ColorPalette.getInversePrimaryDark();
      long surfaceDim = ColorPalette.getSurfaceDimDark();
      long surfaceBright = ColorPalette.getSurfaceBrightDark();
      long surfaceContainer = ColorPalette.getSurfaceContainerDark();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDark();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDark();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowDark();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDark();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      scheme = ColorSchemeFactory.darkColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }
}
