package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as Repository
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Ignores the passed scope and suspends until repository.hide() completes.
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.hide()
    }
}
