package app.sync

import v8.E_2

suspend fun observeStories(
    scope: E_2,
    owner: StoryViewModel,
    id: String,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // The outcome is delivered through the callbacks, keyed by id.
    owner.useCase.repository.dataSource.observeStories(id, onSuccess, onError)
}
