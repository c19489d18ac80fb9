package app.sync

import v8.E_2

suspend fun fetchStories(
    scope: E_2,
    owner: StoryViewModel,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Fetched results are delivered through onSuccess, and errors through onError.
    owner.useCase.repository.dataSource.fetchStories(onSuccess, onError)
}
