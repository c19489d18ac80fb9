package app.authoring

import data.Repository
import kotlinx.coroutines.CoroutineScope

class ClearSelectionSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope argument goes unused, so this only suspends on repository.perform().
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
