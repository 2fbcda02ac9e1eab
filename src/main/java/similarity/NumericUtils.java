package similarity;

/**
 * Utility methods for numeric computations.
 */
abstract class NumericUtils {
   /**
    * Find the maximum of a set of double values.
    * 
    * @param numbers
    *           The list of values.
    * @return The greatest value, or 0 when no values are given.
    */
   static double max(double... numbers) {
      double result;
      if (numbers.length == 0) {
         result = 0;
      }
      else {
         // Seeding with the first element keeps all-negative inputs correct; the loop compares it
         // with itself once.
         result = numbers[0];
         for (double num : numbers) {
            // NaN never compares greater, so a NaN is kept only when it comes first.
            if (num > result) {
               result = num;
            }
         }
      }
      return result;
   }
}
