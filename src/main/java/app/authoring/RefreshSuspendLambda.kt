package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RefreshSuspendLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    
    /**
     * Ignores the passed scope and suspends until sheetState.hide() completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
