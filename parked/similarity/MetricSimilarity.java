package similarity;

import similarity.impl.DefaultScoreMetric;
import similarity.spi.ScoreMetric;
import similarity.spi.TextNormalizer;

/**
 * An abstract base class for a string comparison algorithm that approximates string matching by using a {@link ScoreMetric} to evaluate
 * the similarity score.
 */
public abstract class MetricSimilarity extends StringSimilarity {
   /**
    * The default metric used by compare. compareWithMetric uses the caller's metric for one call
    * and leaves this field as it is.
    */
   private ScoreMetric metric = new DefaultScoreMetric();
   
   @Override
   public int compareTokens(final String str1, final String str2, TextNormalizer tokenizer) {
      // compare goes through the stored metric. compareWithMetric pairs a caller's metric with the
      // stored normalizer.
      return scoreTokens(str1, str2, getMetric(), tokenizer);
   }
   
   /**
    * Compare the given strings and compute their similarity score using the given metric.
    * 
    * @param str1
    *           The first string.
    * @param str2
    *           The second string.
    * @param metricParam
    *           The metric to use.
    * @return A score indicating the similarity of the two strings.
    */
   public int compareWithMetric(final String str1, final String str2, final ScoreMetric metricParam) {
      return scoreTokens(str1, str2, metricParam, getTokenizer());
   }
   
   /**
    * Implementations must use the metric and normalizer passed in, not the stored ones, or
    * compareWithMetric has no effect.
    */
   public abstract int scoreTokens(String s1, String s2, ScoreMetric metric, TextNormalizer tokenizer);
   
   /**
    * The metric used to score pairs of strings.
    * 
    * @return The <code>ScoreMetric</code>.
    */
   public ScoreMetric getMetric() {
      return metric;
   }
}
