package app.sync

import com.fenteren.terracetales.data.firebase.model.SubTopic
import v8.E_2

suspend fun observeStories(
    scope: E_2,
    owner: StoryViewModel,
    id: String,
    onSuccess: (List<SubTopic>) -> Unit,
    onError: (String) -> Unit,
) {
    // The outcome is delivered through the callbacks, keyed by id.
    owner.useCase.repository.dataSource.getSubTopics(id, onSuccess, onError)
}
