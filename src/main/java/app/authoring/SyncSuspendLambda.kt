package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SyncSuspendLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The target scope is never used, so this just suspends on sheetState.hide().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
