/*
 * Provides the light medium-contrast Material scheme as a singleton. The static initializer builds
 * it once with ColorSchemeFactory.lightScheme from ColorPalette slots 36 through 70, and every
 * caller of getScheme shares that result. Equality, hashing and toString rest on the type alone,
 * which matches the single INSTANCE permitted by the private constructor.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class LightMediumContrastColorScheme {
   /**
    * Set only in the static block. Building INSTANCE first does not use it.
    */
   private static final ColorScheme scheme;
   public static final LightMediumContrastColorScheme INSTANCE = new LightMediumContrastColorScheme();

   private LightMediumContrastColorScheme() {
   }

   public ColorScheme getScheme() {
      return scheme;
   }

   /**
    * Any two instances compare equal. Since INSTANCE is the only one that can exist, this matches
    * identity.
    */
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

   /**
    * A fixed value that agrees with equals, where all instances are equal.
    */
   @Override
   public int hashCode() {
      return -1321316219;
   }

   @Override
   public String toString() {
      return "LightMediumContrast";
   }

   static {
      // Each color's role comes from its position in the lightScheme call, not from the order of
      // these reads. inversePrimary is placed fifth there.
      long primary = ColorPalette.getArgb36();
      long onPrimary = ColorPalette.getArgb37();
      long primaryContainer = ColorPalette.getArgb38();
      long onPrimaryContainer = ColorPalette.getArgb39();
      long secondary = ColorPalette.getArgb40();
      long onSecondary = ColorPalette.getArgb41();
      long secondaryContainer = ColorPalette.getArgb42();
      long onSecondaryContainer = ColorPalette.getArgb43();
      long tertiary = ColorPalette.getArgb44();
      long onTertiary = ColorPalette.getArgb45();
      long tertiaryContainer = ColorPalette.getArgb46();
      long onTertiaryContainer = ColorPalette.getArgb47();
      long error = ColorPalette.getArgb48();
      long onError = ColorPalette.getArgb49();
      long errorContainer = ColorPalette.getArgb50();
      long onErrorContainer = ColorPalette.getArgb51();
      long background = ColorPalette.getArgb52();
      long onBackground = ColorPalette.getArgb53();
      long surface = ColorPalette.getArgb54();
      long onSurface = ColorPalette.getArgb55();
      long surfaceVariant = ColorPalette.getArgb56();
      long onSurfaceVariant = ColorPalette.getArgb57();
      long outline = ColorPalette.getArgb58();
      long outlineVariant = ColorPalette.getArgb59();
      long scrim = ColorPalette.getArgb60();
      long inverseSurface = ColorPalette.getArgb61();
      long inverseOnSurface = ColorPalette.getArgb62();
      long inversePrimary = ColorPalette.getArgb63();
      long surfaceDim = ColorPalette.getArgb64();
      long surfaceBright = ColorPalette.getArgb65();
      // The surfaceContainer family is read out of order: Lowest from 66, Low from 67, the plain
      // role from 68, High from 69 and Highest from 70.
      long surfaceContainer = ColorPalette.getArgb68();
      long surfaceContainerHigh = ColorPalette.getArgb69();
      long surfaceContainerHighest = ColorPalette.getArgb70();
      long surfaceContainerLow = ColorPalette.getArgb67();
      long surfaceContainerLowest = ColorPalette.getArgb66();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      scheme = ColorSchemeFactory.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
