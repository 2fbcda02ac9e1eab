/*
 * Supplies a CallbackFactory whose lambda ignores its three arguments.
 */
package app.sleep

import app.callbacks.CallbackFactory

internal object NoOpCallbacks {
    fun createNoOpCallback(): CallbackFactory = CallbackFactory { _, _, _ -> }
}
