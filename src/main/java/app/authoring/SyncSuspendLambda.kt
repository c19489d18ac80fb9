package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import data.Repository
import data.perform
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SyncSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The target scope is never used, so this just suspends on repository.perform().
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
