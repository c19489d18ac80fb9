package app.sync

import com.fenteren.terracetales.data.firebase.model.SubTopic
import kotlinx.coroutines.CoroutineScope

suspend fun observeStories(
    scope: CoroutineScope,
    owner: StoryViewModel,
    id: String,
    onSuccess: (List<SubTopic>) -> Unit,
    onError: (String) -> Unit,
) {
    // The outcome is delivered through the callbacks, keyed by id.
    owner.useCase.repository.dataSource.getSubTopics(id, onSuccess, onError)
}
