/*
 * Provides the dark Material color scheme named "Dark" as a singleton. The static initializer
 * builds it once with ColorSchemeFactory.darkScheme from ColorPalette slots 106 through 140.
 * Because the field is static, every caller of getScheme shares that one object. Equality, hashing
 * and toString identify the class by its type alone.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class DarkColorScheme {
   /**
    * Assigned once, in the static block, when the class initializes. The constructor never touches
    * it, so creating INSTANCE before the block runs causes no problem.
    */
   private static final ColorScheme scheme;
   public static final DarkColorScheme INSTANCE = new DarkColorScheme();

   private DarkColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   /**
    * Any DarkColorScheme equals any other. The private constructor leaves INSTANCE as the only
    * instance, so this works out the same as identity.
    */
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

   /**
    * A fixed value, which stays consistent with equals because all instances compare equal.
    */
   @Override
   public int hashCode() {
      return 2146359870;
   }

   @Override
   public String toString() {
      return "Dark";
   }

   static {
      // The order of the darkScheme arguments, not the order of these reads, decides each color's
      // role. inversePrimary goes in fifth place there.
      long primary = ColorPalette.getArgb106();
      long onPrimary = ColorPalette.getArgb107();
      long primaryContainer = ColorPalette.getArgb108();
      long onPrimaryContainer = ColorPalette.getArgb109();
      long secondary = ColorPalette.getArgb110();
      long onSecondary = ColorPalette.getArgb111();
      long secondaryContainer = ColorPalette.getArgb112();
      long onSecondaryContainer = ColorPalette.getArgb113();
      long tertiary = ColorPalette.getArgb114();
      long onTertiary = ColorPalette.getArgb115();
      long tertiaryContainer = ColorPalette.getArgb116();
      long onTertiaryContainer = ColorPalette.getArgb117();
      long error = ColorPalette.getArgb118();
      long onError = ColorPalette.getArgb119();
      long errorContainer = ColorPalette.getArgb120();
      long onErrorContainer = ColorPalette.getArgb121();
      long background = ColorPalette.getArgb122();
      long onBackground = ColorPalette.getArgb123();
      long surface = ColorPalette.getArgb124();
      long onSurface = ColorPalette.getArgb125();
      long surfaceVariant = ColorPalette.getArgb126();
      long onSurfaceVariant = ColorPalette.getArgb127();
      long outline = ColorPalette.getArgb128();
      long outlineVariant = ColorPalette.getArgb129();
      long scrim = ColorPalette.getArgb130();
      long inverseSurface = ColorPalette.getArgb131();
      long inverseOnSurface = ColorPalette.getArgb132();
      long inversePrimary = ColorPalette.getArgb133();
      long surfaceDim = ColorPalette.getArgb134();
      long surfaceBright = ColorPalette.getArgb135();
      // The surfaceContainer family is read out of order: Lowest from 136, Low from 137, the plain
      // role from 138, High from 139 and Highest from 140.
      long surfaceContainer = ColorPalette.getArgb138();
      long surfaceContainerHigh = ColorPalette.getArgb139();
      long surfaceContainerHighest = ColorPalette.getArgb140();
      long surfaceContainerLow = ColorPalette.getArgb137();
      long surfaceContainerLowest = ColorPalette.getArgb136();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      scheme = ColorSchemeFactory.darkScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
