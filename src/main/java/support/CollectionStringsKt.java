/*
 * Kotlin-style list helpers: filterNotNull copies the non-null elements, and joinToString builds
 * text by running joinTo over a new StringBuilder. joinTo writes the prefix, the elements with
 * separators through appendElement, an optional truncation marker and the postfix.
 * joinToStringWithDefaults first replaces each argument whose bit is set in mask with its default.
 */
package support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class CollectionStringsKt {
   /**
    * With a transform, its result is appended; otherwise null is appended as "null" by the
    * Appendable contract, a Character as a single char and any other object through
    * String.valueOf.
    */
   private static final void appendElement(Appendable buffer, Object element, Function1 transform) throws IOException {
      if (transform != null) {
         CharSequence transformed = (CharSequence)transform.invoke(element);
         buffer.append(transformed);
      } else {
         CharSequence text;
         if (element == null) {
            text = (CharSequence)null;
            buffer.append(text);
         } else if (element instanceof CharSequence) {
            text = (CharSequence)element;
            buffer.append((CharSequence)text);
         } else if (element instanceof Character) {
            buffer.append(((Character)element).charValue());
         } else {
            String asString = String.valueOf(element);
            text = asString;
            buffer.append((CharSequence)text);
         }
      }

   }

   public static final List filterNotNull(List list) {
      // Keeps the original order and leaves the input list unchanged.
      List destination = new ArrayList(list.size());
      int index = 0;

      for(int size = list.size(); index < size; ++index) {
         Object element = list.get(index);
         if (element != null) {
            destination.add(element);
         }
      }

      return destination;
   }

   private static final Appendable joinTo(List list, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
      try {
         buffer.append(prefix);
         int count = 0;
         int index = 0;

         for(int size = list.size(); index < size; ++index) {
            Object element = list.get(index);
            ++count;
            // The separator is written before the limit check, so with elements a, b, c, separator
            // ", ", limit 2 and marker "..." the result is "a, b, ..."; a negative limit means no
            // limit.
            if (count > 1) {
               buffer.append(separator);
            }

            if (limit >= 0 && count > limit) {
               break;
            }

            appendElement(buffer, element, transform);
         }

         if (limit >= 0 && count > limit) {
            buffer.append(truncated);
         }

         buffer.append(postfix);
         return buffer;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final String joinToString(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform) {
      String result = ((StringBuilder)joinTo(list, new StringBuilder(), separator, prefix, postfix, limit, truncated, transform)).toString();
      return result;
   }

   public static String joinToStringWithDefaults(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object ignore) {
      // Bits 1, 2, 4, 8, 16 and 32 select the defaults for separator, prefix, postfix, limit,
      // truncated and transform in that order; mask 63 gives a plain comma-separated join.
      if ((mask & 1) != 0) {
         separator = (CharSequence)", ";
      }

      if ((mask & 2) != 0) {
         prefix = (CharSequence)"";
      }

      if ((mask & 4) != 0) {
         postfix = (CharSequence)"";
      }

      if ((mask & 8) != 0) {
         limit = -1;
      }

      if ((mask & 16) != 0) {
         truncated = (CharSequence)"...";
      }

      if ((mask & 32) != 0) {
         transform = (Function1)null;
      }

      return joinToString(list, separator, prefix, postfix, limit, truncated, transform);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
