package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import data.Repository
import data.perform
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ClearSelectionSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope argument goes unused, so this only suspends on repository.perform().
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
