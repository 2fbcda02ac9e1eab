/*
 * Names the dark high-contrast theme as a singleton. It adds no colors of its own and returns the
 * scheme BaseColorScheme builds. Its equals, hashCode and toString depend only on the type.
 */
package app.design.theme;

public final class DarkHighContrastColorScheme extends BaseColorScheme {
   public static final DarkHighContrastColorScheme INSTANCE = new DarkHighContrastColorScheme();

   private DarkHighContrastColorScheme() {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DarkHighContrastColorScheme)) {
         return false;
      } else {
         DarkHighContrastColorScheme that = (DarkHighContrastColorScheme)other;
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 90199074;
   }

   @Override
   public String toString() {
      return "DarkHighContrast";
   }
}
