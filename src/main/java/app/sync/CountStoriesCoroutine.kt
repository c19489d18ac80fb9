package app.sync

import com.fenteren.terracetales.data.firebase.model.Author
import kotlinx.coroutines.CoroutineScope

suspend fun countStories(
    scope: CoroutineScope,
    owner: StoryViewModel,
    onSuccess: (List<Author>) -> Unit,
    onError: (String?) -> Unit,
) {
    // Count results reach the caller only through the callbacks.
    owner.useCase.repository.dataSource.fetchAuthors(onSuccess, onError)
}
