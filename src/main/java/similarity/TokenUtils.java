/*
 * Token helpers for similarity scoring: strings are split into token lists or sets, and tokens are
 * sorted and then joined back with a delimiter.
 */
package similarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Basic functions for common operations on tokens.
 */
public abstract class TokenUtils {
   static String join(List tokens, String delimiter) {
      int listSize = tokens.size();
      StringBuilder builder = new StringBuilder(listSize * 16);
      for (int i = 0; i < listSize; ++i) {
         if (i > 0) {
            builder.append(delimiter);
         }
         builder.append((String) tokens.get(i));
      }
      // A delimiter is written between tokens only; trim removes any leading or trailing
      // whitespace.
      String result = builder.toString().trim();
      return result;
   }

   static String sortAndJoin(List tokens, String delimiter) {
      // Sorts the caller's list in place; sortAndJoinSet copies into an ArrayList first, so a
      // set's iteration order never affects the output.
      Collections.sort(tokens);
      return join(tokens, delimiter);
   }

   static String sortAndJoinSet(Set tokens, String delimiter) {
      List sorted = new ArrayList(tokens);
      return sortAndJoin(sorted, delimiter);
   }

   static List splitTokens(String s) {
      // Leading whitespace yields an empty first token and an empty string yields one empty token;
      // the returned list is fixed-size.
      List result = Arrays.asList(s.split("\\s+"));
      return result;
   }

   static Set tokenSet(String s) {
      return new HashSet(splitTokens(s));
   }
}
