package app.authoring

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import data.Repository
import data.perform
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SubmitFormAction(
    val onSubmit: (String?, String?, String?, Uri?) -> Unit,
    val scope: CoroutineScope,
    val title: MutableState<out String?>,
    val pager: MutableState<out String?>,
    val adapter: MutableState<out String?>,
    val list: MutableState<Uri?>,
    val repository: Repository
) : Lambda<Unit>(0), Function0<Unit> {
    
    override operator fun invoke() {
        // The four states are read at call time, so onSubmit gets the current values, any of which
        // may be null.
        onSubmit(title.value, pager.value, adapter.value, list.value)
        // Launched only after onSubmit returns, and not awaited.
        scope.launch { repository.perform() }
    }
}
