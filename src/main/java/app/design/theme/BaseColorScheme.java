/*
 * Builds a dark Material ColorScheme once per instance from ColorPalette slots 176 through 210 and
 * returns it from getScheme. Subclasses either inherit this scheme as it is or, like
 * DarkOmoledColorScheme, use it as the base for an altered copy.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public abstract class BaseColorScheme {
   /**
    * Set once in the constructor and never replaced.
    */
   private final ColorScheme scheme;

   /**
    * darkScheme takes every color as a long matched by position. Swapping two arguments still
    * compiles but silently mixes up roles. Note that inversePrimary, although read late, is passed
    * fifth, after onPrimaryContainer.
    */
   public BaseColorScheme() {
      long primary = ColorPalette.getArgb176();
      long onPrimary = ColorPalette.getArgb177();
      long primaryContainer = ColorPalette.getArgb178();
      long onPrimaryContainer = ColorPalette.getArgb179();
      long secondary = ColorPalette.getArgb180();
      long onSecondary = ColorPalette.getArgb181();
      long secondaryContainer = ColorPalette.getArgb182();
      long onSecondaryContainer = ColorPalette.getArgb183();
      long tertiary = ColorPalette.getArgb184();
      long onTertiary = ColorPalette.getArgb185();
      long tertiaryContainer = ColorPalette.getArgb186();
      long onTertiaryContainer = ColorPalette.getArgb187();
      long error = ColorPalette.getArgb188();
      long onError = ColorPalette.getArgb189();
      long errorContainer = ColorPalette.getArgb190();
      long onErrorContainer = ColorPalette.getArgb191();
      long background = ColorPalette.getArgb192();
      long onBackground = ColorPalette.getArgb193();
      long surface = ColorPalette.getArgb194();
      long onSurface = ColorPalette.getArgb195();
      long surfaceVariant = ColorPalette.getArgb196();
      long onSurfaceVariant = ColorPalette.getArgb197();
      long outline = ColorPalette.getArgb198();
      long outlineVariant = ColorPalette.getArgb199();
      long scrim = ColorPalette.getArgb200();
      long inverseSurface = ColorPalette.getArgb201();
      long inverseOnSurface = ColorPalette.getArgb202();
      long inversePrimary = ColorPalette.getArgb203();
      long surfaceDim = ColorPalette.getArgb204();
      long surfaceBright = ColorPalette.getArgb205();
      // The surfaceContainer family is read out of order: Lowest from slot 206, Low from 207, the
      // plain role from 208, High from 209 and Highest from 210.
      long surfaceContainer = ColorPalette.getArgb208();
      long surfaceContainerHigh = ColorPalette.getArgb209();
      long surfaceContainerHighest = ColorPalette.getArgb210();
      long surfaceContainerLow = ColorPalette.getArgb207();
      long surfaceContainerLowest = ColorPalette.getArgb206();
      // The 0L color is surfaceTint, slot 19, which keeps its default (primary)
      this.scheme = ColorSchemeFactory.darkScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }

   /**
    * Returns the scheme built at construction. DarkOmoledColorScheme overrides this to return its
    * altered copy instead.
    */
   public ColorScheme getScheme() {
      return this.scheme;
   }
}
