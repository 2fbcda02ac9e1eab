package similarity;

import similarity.spi.TextNormalizer;

/**
 * An object that determines the similarity between two strings.
 */
public abstract class StringSimilarity {
   /**
    * Every instance starts with a BasicNormalizer, and compare always passes this same normalizer
    * on.
    */
   private TextNormalizer tokenizer = new BasicNormalizer();
   
   /**
    * Compare the given strings and compute their similarity score.
    * 
    * @param str1
    *           The first string.
    * @param str2
    *           The second string.
    * @return A score indicating the similarity of the two strings.
    */
   public int compare(String str1, String str2) {
      return compareTokens(str1, str2, tokenizer);
   }
   
   /**
    * Subclasses score the raw strings; the normalizer is handed over so each input is normalized
    * before comparing.
    */
   public abstract int compareTokens(String str1, String str2, TextNormalizer tokenizer);

   public TextNormalizer getTokenizer() {
      return tokenizer;
   }
}
