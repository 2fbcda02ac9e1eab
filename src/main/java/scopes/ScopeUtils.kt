/*
 * Provides two helpers: one merges collections into an insertion-ordered set, and one drops null
 * entries and the empty-scope sentinel from a scope list.
 */
package scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

fun <T> Collection<T>?.unionCollections(collection: Collection<T>) = when {
    // When there is nothing to add, the receiver comes back unchanged, even if it is null.
    collection.isEmpty() -> this
    this == null -> collection
    // Only an existing LinkedHashSet is mutated in place. Any other receiver is copied into a new
    // set, so its duplicates collapse.
    this is LinkedHashSet<T> -> apply { addAll(collection) }
    else -> LinkedHashSet(this).apply { addAll(collection) }
}

fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    return scopes
        .fold(SmartList<MemberScope>()) { result, scope ->
            // Null entries and the shared sentinel instance are left out.
            if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
                result.add(scope)
            }
            result
        }
}
