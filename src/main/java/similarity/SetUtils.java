/*
 * Set difference and intersection, each built in a new HashSet copied from the first set, so
 * neither argument is modified.
 */
package similarity;

import java.util.HashSet;
import java.util.Set;

/**
 * Common operations on sets.
 */
abstract class SetUtils {
   static Set difference(Set set1, Set set2) {
      Set result = new HashSet(set1);
      result.removeAll(set2);
      return result;
   }
   
   static Set intersection(Set set1, Set set2) {
      Set result = new HashSet(set1);
      result.retainAll(set2);
      return result;
   }
}
