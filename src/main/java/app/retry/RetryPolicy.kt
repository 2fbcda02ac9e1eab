/*
 * A fun interface, so any lambda returning the answer can serve as a policy.
 */
package app.retry

/**
 * Tells whether a retry may wait before it runs.
 */
fun interface RetryPolicy {
    operator fun invoke(): Boolean
}
