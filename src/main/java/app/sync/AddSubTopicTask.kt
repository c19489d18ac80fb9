/*
 * Runs a sub-topic addition as a coroutine body. The task captures its arguments and, when invoked
 * with a scope, forwards them to the view model's data source.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

suspend fun addSubTopicToRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    topicId: String,
    subTopicName: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Outcome is reported solely via the two callbacks.
    viewModel.dataSource.addSubTopic(topicId, subTopicName, onSuccess, onError)
}

/**
 * Coroutine block that adds a sub-topic to a topic through the view model.
 */
class AddSubTopicTask(
    val viewModel: StoryViewModel,
    val topicId: String,
    val subTopicName: String,
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation repeats the addition with the same captured topic id and name.
     */
    override suspend fun invoke(scope: CoroutineScope) = addSubTopicToRemote(scope, viewModel, topicId, subTopicName, onSuccess, onError)
}
