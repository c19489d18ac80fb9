package app.authoring

import android.net.Uri
import androidx.compose.runtime.MutableState
import data.Repository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitFormAction(
    val onSubmit: (String?, String?, String?, Uri?) -> Unit,
    val scope: CoroutineScope,
    val title: MutableState<String?>,
    val pager: MutableState<String?>,
    val adapter: MutableState<String?>,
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
