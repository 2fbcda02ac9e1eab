/*
 * Names a typed key whose merge combines two values with a pluggable merger. The default merger
 * keeps the left value unless it is null. The optional flag is false unless one of the secondary
 * constructors sets it. dispatch hands this key and the event to the handler's onKeyedEvent.
 */
package app.accessibility

import kotlin.jvm.functions.Function2

internal class AccessibilityKey<T>(
    val name: String,
    private val merger: (T?, T?) -> T? = FirstNonNullMerger as (T?, T?) -> T?
) {
    private var optional: Boolean = false

    constructor(name: String, optional: Boolean) : this(name) {
        this.optional = optional
    }

    constructor(
        name: String,
        optional: Boolean,
        merger: (T?, T?) -> T?
    ) : this(name, merger) {
        this.optional = optional
    }

    val isOptional: Boolean
        get() = optional

    fun merge(left: T?, right: T?): T? {
        return merger(left, right)
    }

    fun dispatch(
        handler: AccessibilityHandler,
        traversalStrategy: TraversalStrategy,
        event: T
    ) {
        handler.onKeyedEvent(this, event)
    }

    override fun toString(): String {
        return "AccessibilityKey: $name"
    }

    /**
     * For example, (3, 5) gives 3, (null, 5) gives 5, and (null, null) gives null.
     */
    protected object FirstNonNullMerger : Function2<Any?, Any?, Any?> {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            return p1 ?: p2
        }
    }
}
