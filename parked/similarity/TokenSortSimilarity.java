/*
 * Scores two strings by the metric after reordering their words alphabetically, so word order does
 * not change the score.
 */
package similarity;

import java.util.Arrays;
import java.util.List;
import similarity.spi.ScoreMetric;
import similarity.spi.TextNormalizer;

/**
 * Similarity calculation that sorts the words of each string alphabetically before scoring.
 */
public class TokenSortSimilarity extends MetricSimilarity {

   private static String sortTokens(String s, TextNormalizer tokenizer) {
      String normalized = tokenizer.apply(s);
      // Splits on runs of whitespace, so "b a" and "a b" both become "a b"; an empty normalized
      // string gives an empty result.
      List tokens = Arrays.asList(normalized.split("\\s+"));
      return TokenUtils.sortAndJoin(tokens, " ").trim();
   }
   
   @Override
   public int scoreTokens(String str1, String str2, ScoreMetric metric, TextNormalizer tokenizer) {
      String sorted1 = sortTokens(str1, tokenizer);
      String sorted2 = sortTokens(str2, tokenizer);
      int result = metric.score(sorted1, sorted2);
      return result;
   }
}
