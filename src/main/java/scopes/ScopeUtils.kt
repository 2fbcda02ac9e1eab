package scopes

import S8.h_2
import j9.f_2

/**
 * Mutates and returns the receiver when it is already a LinkedHashSet; any other collection is
 * copied first. An empty argument returns the receiver unchanged, even null.
 */
fun <T> Collection<T>?.unionCollections(collection: Collection<T>) = when {
    collection.isEmpty() -> this
    this == null -> collection
    this is LinkedHashSet<T> -> apply { addAll(collection) }
    else -> LinkedHashSet(this).apply { addAll(collection) }
}

fun filterScopes(scopes: Iterable<h_2?>): f_2<h_2> {
    return scopes
        .fold(f_2<h_2>()) { result, scope ->
            // Null entries and the shared sentinel instance are left out.
            if (scope != null && scope !== h_2.b_2.b) {
                result.add(scope)
            }
            result
        }
}
