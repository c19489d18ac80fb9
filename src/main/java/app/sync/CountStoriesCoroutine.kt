package app.sync

import com.fenteren.terracetales.data.firebase.model.Author
import v8.E_2

suspend fun countStories(
    scope: E_2,
    owner: StoryViewModel,
    onSuccess: (List<Author>) -> Unit,
    onError: (String?) -> Unit,
) {
    // Count results reach the caller only through the callbacks.
    owner.useCase.repository.dataSource.fetchAuthors(onSuccess, onError)
}
