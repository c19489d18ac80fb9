package app.sync

import kotlinx.coroutines.CoroutineScope

suspend fun updateStory(
    scope: CoroutineScope,
    owner: StoryViewModel,
    id: String,
    title: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Outcome is reported solely via the two callbacks.
    owner.useCase.repository.dataSource.addSubTopic(id, title, onSuccess, onError)
}

/**
 * Coroutine block that adds a sub-topic to a topic through the view model.
 */
class UpdateStoryCoroutine(
    val owner: StoryViewModel,
    val id: String,
    val title: String,
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateStory(scope, owner, id, title, onSuccess, onError)
}
