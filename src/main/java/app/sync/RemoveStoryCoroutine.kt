package app.sync

import v8.E_2

suspend fun removeStory(
    scope: E_2,
    owner: StoryViewModel,
    id: String,
    onSuccess: (String) -> Unit,
    onError: (Exception) -> Unit,
) {
    // Success or failure arrives only through the callbacks.
    owner.useCase.repository.dataSource.addTopic(id, onSuccess, onError)
}
