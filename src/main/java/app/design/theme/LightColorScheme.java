package app.design.theme;

import material.ColorScheme;
import material.ColorSchemeFactory;

/**
 * Singleton for the light scheme. The scheme is built once, when the class is initialized.
 */
public final class LightColorScheme {
   private static final ColorScheme scheme;
   /**
    * Static initializers run in text order, so scheme is still null while this constructor runs.
    * The constructor must not read it.
    */
   public static final LightColorScheme INSTANCE = new LightColorScheme();

   private LightColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LightColorScheme)) {
         return false;
      } else {
         LightColorScheme that = (LightColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed hash fits the equals rule that every instance is equal.
      return 2120262478;
   }

   @Override
   public String toString() {
      return "Light";
   }

   static {
      // These locals are passed by position, and inversePrimary goes right after
      // onPrimaryContainer. All of them are long, so an argument in the wrong slot still compiles
      // and silently swaps two colors.
      long primary = ColorPalette.getPrimaryLight();
      long onPrimary = ColorPalette.getOnPrimaryLight();
      long primaryContainer = ColorPalette.getPrimaryContainerLight();
      long onPrimaryContainer = ColorPalette.getOnPrimaryContainerLight();
      long secondary = ColorPalette.getSecondaryLight();
      long onSecondary = ColorPalette.getOnSecondaryLight();
      long secondaryContainer = ColorPalette.getSecondaryContainerLight();
      long onSecondaryContainer = ColorPalette.getOnSecondaryContainerLight();
      long tertiary = ColorPalette.getTertiaryLight();
      long onTertiary = ColorPalette.getOnTertiaryLight();
      long tertiaryContainer = ColorPalette.getTertiaryContainerLight();
      long onTertiaryContainer = ColorPalette.getOnTertiaryContainerLight();
      long error = ColorPalette.getErrorLight();
      long onError = ColorPalette.getOnErrorLight();
      long errorContainer = ColorPalette.getErrorContainerLight();
      long onErrorContainer = ColorPalette.getOnErrorContainerLight();
      long background = ColorPalette.getBackgroundLight();
      long onBackground = ColorPalette.getOnBackgroundLight();
      long surface = ColorPalette.getSurfaceLight();
      long onSurface = ColorPalette.getOnSurfaceLight();
      long surfaceVariant = ColorPalette.getSurfaceVariantLight();
      long onSurfaceVariant = ColorPalette.getOnSurfaceVariantLight();
      long outline = ColorPalette.getOutlineLight();
      long outlineVariant = ColorPalette.getOutlineVariantLight();
      long scrim = ColorPalette.getScrimLight();
      long inverseSurface = ColorPalette.getInverseSurfaceLight();
      long inverseOnSurface = ColorPalette.getInverseOnSurfaceLight();
      long inversePrimary = ColorPalette.getInversePrimaryLight();
      long surfaceDim = ColorPalette.getSurfaceDimLight();
      long surfaceBright = ColorPalette.getSurfaceBrightLight();
      long surfaceContainer = ColorPalette.getSurfaceContainerLight();
      long surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLight();
      long surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLight();
      long surfaceContainerLow = ColorPalette.getSurfaceContainerLowLight();
      long surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLight();
      // The 0L color is flagged by bit 19 of the mask and keeps its default
      scheme = ColorSchemeFactory.lightColorScheme$default(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 1 << 19, 0, null);
   }
}
