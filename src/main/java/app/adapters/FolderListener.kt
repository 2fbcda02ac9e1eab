/*
 * A single-method interface, so a Kotlin lambda can be passed wherever this listener is expected.
 */
package app.adapters

/**
 * Told when an inline folder opens ([closed] false) or closes, with the rows it added or removed.
 */
fun interface FolderListener {
    fun onFolderChanged(start: Int, count: Int, closed: Boolean)
}
