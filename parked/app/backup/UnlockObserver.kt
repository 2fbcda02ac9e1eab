/*
 * Exposes the repository's unlock stream to callers unchanged.
 */
package app.backup

import app.unlocks.UnlocksRepository

class UnlockObserver(
    private val repository: UnlocksRepository,
) {
    fun observeUnlocks() = repository.observeUnlocks()
}
