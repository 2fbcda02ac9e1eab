/*
 * Normalizes text for similarity scoring by replacing non-word characters through one shared
 * precompiled pattern, then lower-casing and trimming.
 */
package similarity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import similarity.spi.TextNormalizer;

/**
 * A basic normalizer that replaces every non-word character with a single space, then lower-cases and trims
 * the result.
 */
public class BasicNormalizer implements TextNormalizer {
   // Unicode case insensitive
   private static final Pattern nonWordPattern = compilePattern();
   
   /**
    * Asks for Unicode character classes; if that flag is rejected with IllegalArgumentException,
    * the same pattern is compiled without it.
    */
   private static Pattern compilePattern() {
      Pattern result;
      try {
         result = Pattern.compile("(?ui)\\W", Pattern.UNICODE_CHARACTER_CLASS);
      }
      catch (IllegalArgumentException e) {
         result = Pattern.compile("(?ui)\\W");
      }
      return result;
   }
   
   public static String replaceNonWords(String s, String replacement) {
      String result;
      Matcher matcher = nonWordPattern.matcher(s);
      // Each non-word character is replaced separately, so "a, b" becomes "a  b" with two spaces;
      // with no match the input itself is returned.
      if (matcher.find()) {
         result = matcher.replaceAll(replacement);
      }
      else {
         result = s;
      }
      return result;
   }

   public String normalize(final String s) {
      return replaceNonWords(s, " ").toLowerCase().trim();
   }

   @Override
   public String apply(Object o) {
      return normalize((String) o);
   }
}
