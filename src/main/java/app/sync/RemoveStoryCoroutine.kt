package app.sync

import v8.E_2

suspend fun removeStory(
    scope: E_2,
    owner: StoryViewModel,
    id: String,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Success or failure arrives only through the callbacks.
    owner.useCase.repository.dataSource.removeStory(id, onSuccess, onError)
}
