package app.authoring

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SubmitFormAction(
    val onAddAuthor: (String?, String?, String?, Uri?) -> Unit,
    val scope: CoroutineScope,
    val name: MutableState<out String?>,
    val description: MutableState<out String?>,
    val fileName: MutableState<out String?>,
    val imageUri: MutableState<Uri?>,
    val sheetState: SheetState
) : Lambda<Unit>(0), Function0<Unit> {
    
    override operator fun invoke() {
        // The four states are read at call time, so onAddAuthor gets the current values, any of which
        // may be null.
        onAddAuthor(name.value, description.value, fileName.value, imageUri.value)
        // Launched only after onAddAuthor returns, and not awaited.
        scope.launch { sheetState.hide() }
    }
}
