/*
 * Provides the dark medium-contrast Material scheme as a singleton. The static initializer builds
 * it once with ColorSchemeFactory.darkScheme from ColorPalette slots 141 through 175, and
 * getScheme hands every caller that same object. Equality, hashing and toString depend only on the
 * type, which matches the single INSTANCE that the private constructor allows.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class DarkMediumContrastColorScheme {
   /**
    * Filled in by the static block during class initialization. Creating INSTANCE first does not
    * depend on it.
    */
   private static final ColorScheme scheme;
   public static final DarkMediumContrastColorScheme INSTANCE = new DarkMediumContrastColorScheme();

   private DarkMediumContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   /**
    * Every instance of this type is equal to every other, so the check is effectively identity
    * with INSTANCE.
    */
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

   /**
    * A constant hash, consistent with equals, which treats all instances as equal.
    */
   @Override
   public int hashCode() {
      return 1751753589;
   }

   @Override
   public String toString() {
      return "DarkMediumContrast";
   }

   static {
      // Each role's color is decided by its position in the darkScheme call, not by the order of
      // these reads. inversePrimary is passed fifth, just after onPrimaryContainer.
      long primary = ColorPalette.getArgb141();
      long onPrimary = ColorPalette.getArgb142();
      long primaryContainer = ColorPalette.getArgb143();
      long onPrimaryContainer = ColorPalette.getArgb144();
      long secondary = ColorPalette.getArgb145();
      long onSecondary = ColorPalette.getArgb146();
      long secondaryContainer = ColorPalette.getArgb147();
      long onSecondaryContainer = ColorPalette.getArgb148();
      long tertiary = ColorPalette.getArgb149();
      long onTertiary = ColorPalette.getArgb150();
      long tertiaryContainer = ColorPalette.getArgb151();
      long onTertiaryContainer = ColorPalette.getArgb152();
      long error = ColorPalette.getArgb153();
      long onError = ColorPalette.getArgb154();
      long errorContainer = ColorPalette.getArgb155();
      long onErrorContainer = ColorPalette.getArgb156();
      long background = ColorPalette.getArgb157();
      long onBackground = ColorPalette.getArgb158();
      long surface = ColorPalette.getArgb159();
      long onSurface = ColorPalette.getArgb160();
      long surfaceVariant = ColorPalette.getArgb161();
      long onSurfaceVariant = ColorPalette.getArgb162();
      long outline = ColorPalette.getArgb163();
      long outlineVariant = ColorPalette.getArgb164();
      long scrim = ColorPalette.getArgb165();
      long inverseSurface = ColorPalette.getArgb166();
      long inverseOnSurface = ColorPalette.getArgb167();
      long inversePrimary = ColorPalette.getArgb168();
      long surfaceDim = ColorPalette.getArgb169();
      long surfaceBright = ColorPalette.getArgb170();
      // The surfaceContainer family comes from the palette out of order: Lowest 171, Low 172, the
      // plain role 173, High 174 and Highest 175.
      long surfaceContainer = ColorPalette.getArgb173();
      long surfaceContainerHigh = ColorPalette.getArgb174();
      long surfaceContainerHighest = ColorPalette.getArgb175();
      long surfaceContainerLow = ColorPalette.getArgb172();
      long surfaceContainerLowest = ColorPalette.getArgb171();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      scheme = ColorSchemeFactory.darkScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
