package similarity;

import similarity.spi.EditDistances;
import similarity.spi.TextNormalizer;

/**
 * Compute string similarity as the highest of several weighted measures. The measures used, and their weights, depend on how much the
 * lengths of the two strings differ.
 */
public class EditDistanceSimilarity extends StringSimilarity {
   @Override
   public int compareTokens(final String str1, final String str2, TextNormalizer tokenizer) {
      String s1 = tokenizer.apply(str1);
      String s2 = tokenizer.apply(str2);
      // Lengths are taken after normalizing, so punctuation-only input counts as empty.
      int len1 = s1.length();
      int len2 = s2.length();
      int result;
      // An empty string scores zero
      if (len1 == 0 || len2 == 0) {
         result = 0;
      }
      else {
         int editDistance = EditDistances.editDistance(s1, s2);
         // Longer length over shorter, never below 1; lengths 12 and 4 give 3.0.
         double adjustedLength = (double) Math.max(len1, len2) / Math.min(len1, len2);
         // Below 1.5 the lengths count as similar, e.g. 6 and 5 give 1.2.
         boolean normalCase = (adjustedLength < 1.5) ? true : false;
         // Only the unequal-length branch uses this. Ratios above 8 cut the extra measures to 60%,
         // all others to 90%.
         final double discountFactor = (adjustedLength > 8) ? .6 : .9;
         if (normalCase) {
            // Lengths are similar
            double editRatio = editDistance;
            double partialRatio = EditDistances.prefixLength(s1, s2) * 0.95;
            double partialPrefixRatio = EditDistances.partialLength(s1, s2) * 0.95;
            // The edit distance enters unweighted; the prefix and partial measures are weighted by
            // 0.95 before the maximum.
            result = (int) Math.round(NumericUtils.max(editRatio, partialRatio, partialPrefixRatio));
         }
         else {
            // One string is at least 1.5 times as long as the other; the extra measures are discounted
            double editRatio = editDistance;
            double longestCommonSubtringRatio = EditDistances.longestCommonSubstring(s1, s2) *
               discountFactor;
            double longestCommonSubsequenceRatio = EditDistances.longestCommonSubsequence(s1, s2) * 0.95 * discountFactor;
            double swapWindowRatio = EditDistances.swapWindowLength(s1, s2) * 0.95 * discountFactor;

            // Example: a common substring of 10 with factor .9 gives 9.0, and the subsequence and
            // swap measures also take the 0.95 weight.
            result = (int) (Math.round(NumericUtils.max(editRatio, longestCommonSubtringRatio, swapWindowRatio, longestCommonSubsequenceRatio)));
         }
      }
      return result;
   }
}
