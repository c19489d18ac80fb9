package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ClearSelectionSuspendLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope argument goes unused, so this only suspends on sheetState.hide().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
