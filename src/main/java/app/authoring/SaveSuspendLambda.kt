package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import data.Repository
import data.perform
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SaveSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope parameter is unused, and only repository.perform() is awaited.
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.perform()
    }
}
