package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import data.Repository
import data.perform
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Ignores the passed scope and suspends until repository.perform() completes.
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
