/*
 * Forwards both callbacks to viewModel.dataSource.getTopics and returns nothing itself.
 */
package app.sync

import com.fenteren.terracetales.data.firebase.model.Topic
import kotlinx.coroutines.CoroutineScope

suspend fun getTopicsFromRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    onSuccess: (List<Topic>) -> Unit,
    onError: (Exception) -> Unit,
) {
    viewModel.dataSource.getTopics(onSuccess, onError)
}
