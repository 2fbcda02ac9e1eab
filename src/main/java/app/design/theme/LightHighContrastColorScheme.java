/*
 * Provides the light high-contrast Material scheme as a singleton. The static initializer builds
 * it once with ColorSchemeFactory.lightScheme from ColorPalette slots 71 through 105, and every
 * caller of getScheme receives that same object. Equality, hashing and toString are fixed by the
 * type, which fits the one INSTANCE that the private constructor allows.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class LightHighContrastColorScheme {
   /**
    * Assigned once, by the static block, when the class initializes.
    */
   private static final ColorScheme scheme;
   public static final LightHighContrastColorScheme INSTANCE = new LightHighContrastColorScheme();

   private LightHighContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   /**
    * Treats every instance of the type as equal, which is the same as identity because INSTANCE is
    * the only instance.
    */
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

   /**
    * A constant hash, consistent with the type-only equals above.
    */
   @Override
   public int hashCode() {
      return -1432550094;
   }

   @Override
   public String toString() {
      return "LightHighContrast";
   }

   static {
      // Roles follow the argument positions in lightScheme, not the order of these reads. Keep
      // inversePrimary fifth, after onPrimaryContainer, when editing that call.
      long primary = ColorPalette.getArgb71();
      long onPrimary = ColorPalette.getArgb72();
      long primaryContainer = ColorPalette.getArgb73();
      long onPrimaryContainer = ColorPalette.getArgb74();
      long secondary = ColorPalette.getArgb75();
      long onSecondary = ColorPalette.getArgb76();
      long secondaryContainer = ColorPalette.getArgb77();
      long onSecondaryContainer = ColorPalette.getArgb78();
      long tertiary = ColorPalette.getArgb79();
      long onTertiary = ColorPalette.getArgb80();
      long tertiaryContainer = ColorPalette.getArgb81();
      long onTertiaryContainer = ColorPalette.getArgb82();
      long error = ColorPalette.getArgb83();
      long onError = ColorPalette.getArgb84();
      long errorContainer = ColorPalette.getArgb85();
      long onErrorContainer = ColorPalette.getArgb86();
      long background = ColorPalette.getArgb87();
      long onBackground = ColorPalette.getArgb88();
      long surface = ColorPalette.getArgb89();
      long onSurface = ColorPalette.getArgb90();
      long surfaceVariant = ColorPalette.getArgb91();
      long onSurfaceVariant = ColorPalette.getArgb92();
      long outline = ColorPalette.getArgb93();
      long outlineVariant = ColorPalette.getArgb94();
      long scrim = ColorPalette.getArgb95();
      long inverseSurface = ColorPalette.getArgb96();
      long inverseOnSurface = ColorPalette.getArgb97();
      long inversePrimary = ColorPalette.getArgb98();
      long surfaceDim = ColorPalette.getArgb99();
      long surfaceBright = ColorPalette.getArgb100();
      // The surfaceContainer family is read out of order: Lowest 101, Low 102, the plain role 103,
      // High 104 and Highest 105.
      long surfaceContainer = ColorPalette.getArgb103();
      long surfaceContainerHigh = ColorPalette.getArgb104();
      long surfaceContainerHighest = ColorPalette.getArgb105();
      long surfaceContainerLow = ColorPalette.getArgb102();
      long surfaceContainerLowest = ColorPalette.getArgb101();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      scheme = ColorSchemeFactory.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
