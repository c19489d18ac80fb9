package app.authoring

import data.Repository
import kotlinx.coroutines.CoroutineScope

class SaveSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope parameter is unused, and only repository.perform() is awaited.
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
