package app.authoring

import data.Repository
import kotlinx.coroutines.CoroutineScope

class SyncSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The target scope is never used, so this just suspends on repository.perform().
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
