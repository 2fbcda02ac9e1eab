/*
 * Writes a single debug log line when a shortcut lookup begins.
 */
package app.shortcuts

import app.logging.Logger

/**
 * Marks the start of a shortcut query in the log.
 */
internal object ShortcutTrace {
    fun start() = Logger.d("Querying app shortcuts")
}
