package app.authoring

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SaveSuspendLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    
    /**
     * The scope parameter is unused, and only sheetState.hide() is awaited.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
