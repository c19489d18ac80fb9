package app.sync

import com.fenteren.terracetales.data.firebase.model.Author
import kotlinx.coroutines.CoroutineScope

suspend fun fetchAuthorsFromRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    onSuccess: (List<Author>) -> Unit,
    onError: (String?) -> Unit,
) {
    // Authors reach the caller only through the callbacks.
    viewModel.dataSource.fetchAuthors(onSuccess, onError)
}
