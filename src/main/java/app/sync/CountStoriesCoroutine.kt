package app.sync

import v8.E_2

suspend fun countStories(
    scope: E_2,
    owner: StoryViewModel,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Count results reach the caller only through the callbacks.
    owner.useCase.repository.dataSource.countStories(onSuccess, onError)
}
