package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as Repository
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SyncSuspendLambda(val repository: Repository) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The target scope is never used, so this just suspends on repository.hide().
     */
    override suspend fun invoke(target: CoroutineScope) {
        repository.hide()
    }
}
