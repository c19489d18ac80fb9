package app.sync

import com.fenteren.terracetales.data.firebase.model.SubTopic
import kotlinx.coroutines.CoroutineScope

suspend fun getSubTopicsFromRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    topicId: String,
    onSuccess: (List<SubTopic>) -> Unit,
    onError: (String) -> Unit,
) {
    // The outcome is delivered through the callbacks, keyed by topicId.
    viewModel.dataSource.getSubTopics(topicId, onSuccess, onError)
}
