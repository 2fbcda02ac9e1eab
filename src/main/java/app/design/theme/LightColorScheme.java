/*
 * Provides the light Material scheme named "Light" as a singleton. The static initializer builds
 * it once with ColorSchemeFactory.lightScheme from ColorPalette slots 1 through 35, and every
 * caller of getScheme gets that shared object. Equality, hashing and toString depend only on the
 * type, which matches the single INSTANCE that the private constructor permits.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class LightColorScheme {
   /**
    * Written only by the static block. The constructor does not read or set it.
    */
   private static final ColorScheme scheme;
   public static final LightColorScheme INSTANCE = new LightColorScheme();

   private LightColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   /**
    * All instances of the type are equal. With a private constructor that means only INSTANCE, so
    * the result matches identity.
    */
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

   /**
    * A fixed hash, in line with equals treating every instance as the same.
    */
   @Override
   public int hashCode() {
      return 2120262478;
   }

   @Override
   public String toString() {
      return "Light";
   }

   static {
      // The argument position in lightScheme, not the order of these reads, decides each color's
      // role. inversePrimary sits fifth there.
      long primary = ColorPalette.getArgb1();
      long onPrimary = ColorPalette.getArgb2();
      long primaryContainer = ColorPalette.getArgb3();
      long onPrimaryContainer = ColorPalette.getArgb4();
      long secondary = ColorPalette.getArgb5();
      long onSecondary = ColorPalette.getArgb6();
      long secondaryContainer = ColorPalette.getArgb7();
      long onSecondaryContainer = ColorPalette.getArgb8();
      long tertiary = ColorPalette.getArgb9();
      long onTertiary = ColorPalette.getArgb10();
      long tertiaryContainer = ColorPalette.getArgb11();
      long onTertiaryContainer = ColorPalette.getArgb12();
      long error = ColorPalette.getArgb13();
      long onError = ColorPalette.getArgb14();
      long errorContainer = ColorPalette.getArgb15();
      long onErrorContainer = ColorPalette.getArgb16();
      long background = ColorPalette.getArgb17();
      long onBackground = ColorPalette.getArgb18();
      long surface = ColorPalette.getArgb19();
      long onSurface = ColorPalette.getArgb20();
      long surfaceVariant = ColorPalette.getArgb21();
      long onSurfaceVariant = ColorPalette.getArgb22();
      long outline = ColorPalette.getArgb23();
      long outlineVariant = ColorPalette.getArgb24();
      long scrim = ColorPalette.getArgb25();
      long inverseSurface = ColorPalette.getArgb26();
      long inverseOnSurface = ColorPalette.getArgb27();
      long inversePrimary = ColorPalette.getArgb28();
      long surfaceDim = ColorPalette.getArgb29();
      long surfaceBright = ColorPalette.getArgb30();
      // The surfaceContainer family is read out of order: Lowest from 31, Low from 32, the plain
      // role from 33, High from 34 and Highest from 35.
      long surfaceContainer = ColorPalette.getArgb33();
      long surfaceContainerHigh = ColorPalette.getArgb34();
      long surfaceContainerHighest = ColorPalette.getArgb35();
      long surfaceContainerLow = ColorPalette.getArgb32();
      long surfaceContainerLowest = ColorPalette.getArgb31();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      scheme = ColorSchemeFactory.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
