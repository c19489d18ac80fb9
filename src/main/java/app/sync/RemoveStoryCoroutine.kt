/*
 * Passes topicName and both callbacks to viewModel.dataSource.addTopic and returns nothing itself.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

suspend fun addTopicToRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    topicName: String,
    onSuccess: (String) -> Unit,
    onError: (Exception) -> Unit,
) {
    viewModel.dataSource.addTopic(topicName, onSuccess, onError)
}
