package app.sync

import v8.E_2

suspend fun updateStory(
    scope: E_2,
    owner: StoryViewModel,
    id: String,
    title: String,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Outcome is reported solely via the two callbacks.
    owner.useCase.repository.dataSource.updateStory(id, title, onSuccess, onError)
}
