/*
 * A singleton dark theme built from the scheme BaseColorScheme creates for INSTANCE. The copy
 * replaces the background and seven surfaceContainer, surfaceBright and surfaceDim roles with
 * palette slot 211, onBackground with slot 212, and three further roles with slots 115, 116 and
 * 82. getScheme returns this altered copy, while getBaseScheme still reaches the unmodified parent
 * scheme.
 */
package app.design.theme;

import androidx.compose.material3.ColorScheme;

public final class DarkOmoledColorScheme extends BaseColorScheme {
   public static final DarkOmoledColorScheme INSTANCE = new DarkOmoledColorScheme();
   private static final ColorScheme scheme$delegate;

   private DarkOmoledColorScheme() {
   }

   /**
    * Overrides the inherited getter so that callers receive the altered copy rather than the base
    * scheme.
    */
   @Override
   public ColorScheme getScheme() {
      return scheme$delegate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DarkOmoledColorScheme)) {
         return false;
      } else {
         DarkOmoledColorScheme that = (DarkOmoledColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1062689288;
   }

   @Override
   public String toString() {
      return "DarkOmoled";
   }

   private ColorScheme getBaseScheme() {
      return super.getScheme();
   }

   static {
      // INSTANCE is already assigned here because its declaration comes before this block. If it
      // were moved below the block, this call would throw a NullPointerException.
      ColorScheme baseScheme = DarkOmoledColorScheme.INSTANCE.getBaseScheme();
      long background = ColorPalette.getArgb211();
      long onBackground = ColorPalette.getArgb212();
      long surfaceContainer = ColorPalette.getArgb211();
      long surfaceBright = ColorPalette.getArgb211();
      long surfaceDim = ColorPalette.getArgb211();
      long surfaceContainerLowest = ColorPalette.getArgb211();
      long surfaceContainerHigh = ColorPalette.getArgb211();
      long surfaceContainerHighest = ColorPalette.getArgb211();
      long surfaceContainerLow = ColorPalette.getArgb211();
      // Copy of the base scheme; the 0L entries are marked as defaults by the mask and keep the base colors
      scheme$delegate = ColorSchemeFactory.copyScheme(baseScheme, 536839167L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorPalette.getArgb115(), ColorPalette.getArgb116(), ColorPalette.getArgb82(), background, onBackground, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim);
   }
}
