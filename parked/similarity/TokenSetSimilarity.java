package similarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import similarity.spi.ScoreMetric;
import similarity.spi.TextNormalizer;

/**
 * Compute the similarity ratio of two strings based on the intersection and difference of the word sets (tokens). The algorithm takes the
 * intersection of the tokens from each string and compares it to the sets with the intersection removed. The final result is the maximum
 * score the metric gives for each of the combinations.
 */
public class TokenSetSimilarity extends MetricSimilarity {
   @Override
   public int scoreTokens(String str1, String str2, ScoreMetric metric, TextNormalizer tokenizer) {
      String s1 = tokenizer.apply(str1);
      String s2 = tokenizer.apply(str2);
      
      // Sets drop repeated words, so "a a b" and "a b" give the same tokens.
      Set tokens1 = TokenUtils.tokenSet(s1);
      Set tokens2 = TokenUtils.tokenSet(s2);
      Set intersection = SetUtils.intersection(tokens1, tokens2);
      
      Set diff1to2 = SetUtils.difference(tokens1, tokens2);
      Set diff2to1 = SetUtils.difference(tokens2, tokens1);
      // Sorting makes the result independent of word order and of HashSet iteration order.
      String sortedIntersection = TokenUtils.sortAndJoinSet(intersection, " ").trim();
      // Example: "b a c" against "a b d" gives intersection "a b", diff1 "a b c" and diff2 "a b
      // d". trim drops the joining space when a difference is empty.
      String diff1 = (sortedIntersection + " " + TokenUtils.sortAndJoinSet(diff1to2, " ")).trim();
      String diff2 = (sortedIntersection + " " + TokenUtils.sortAndJoinSet(diff2to1, " ")).trim();
      
      List ratios = new ArrayList();
      ratios.add(metric.score(sortedIntersection, diff1));
      ratios.add(metric.score(sortedIntersection, diff2));
      ratios.add(metric.score(diff1, diff2));
      // The best of the three scores is returned.
      return (Integer) Collections.max(ratios);
   }

}
