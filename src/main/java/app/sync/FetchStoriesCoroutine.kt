package app.sync

import com.fenteren.terracetales.data.firebase.model.Topic
import kotlinx.coroutines.CoroutineScope

suspend fun fetchStories(
    scope: CoroutineScope,
    owner: StoryViewModel,
    onSuccess: (List<Topic>) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Fetched results are delivered through onSuccess, and errors through onError.
    owner.useCase.repository.dataSource.getTopics(onSuccess, onError)
}
