package app.authoring

import data.Repository
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Ignores the passed scope and suspends until repository.perform() completes.
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
