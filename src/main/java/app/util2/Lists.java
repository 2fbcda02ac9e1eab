/*
 * Builds read-only lists, choosing the list shape by element count.
 */
package app.util2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Lists {
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T... elements) {
        int length = elements.length;
        // Zero elements give the shared empty list and one gives a singleton. More give an
        // unmodifiable view over Arrays.asList, which is backed by the passed array, so later
        // writes to that array show through.
        if (length == 0) return Collections.emptyList();
        else if (length != 1) {
            List<T> argsList = Arrays.asList(elements);
            return Collections.unmodifiableList(argsList);
        }
        return Collections.singletonList(elements[0]);
    }
}
