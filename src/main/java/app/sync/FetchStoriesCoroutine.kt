package app.sync

import com.fenteren.terracetales.data.firebase.model.Topic
import v8.E_2

suspend fun fetchStories(
    scope: E_2,
    owner: StoryViewModel,
    onSuccess: (List<Topic>) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Fetched results are delivered through onSuccess, and errors through onError.
    owner.useCase.repository.dataSource.getTopics(onSuccess, onError)
}
