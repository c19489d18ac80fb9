package app.sync

import kotlinx.coroutines.CoroutineScope

suspend fun removeStory(
    scope: CoroutineScope,
    owner: StoryViewModel,
    id: String,
    onSuccess: (String) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Success or failure arrives only through the callbacks.
    owner.useCase.repository.dataSource.addTopic(id, onSuccess, onError)
}
