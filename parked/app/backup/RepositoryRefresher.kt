/*
 * Clears the repository on the primary dispatcher, so the clear itself runs there rather than in
 * the caller's coroutine context.
 */
package app.backup

import app.intents.ProviderHolder
import app.repository.Repository
import kotlinx.coroutines.withContext

class RepositoryRefresher(
    private val repository: Repository,
    private val dispatchers: ProviderHolder,
) {

    suspend fun clearRepository() {
        withContext(dispatchers.primaryProvider) {
            repository.clear()
        }
    }
}
