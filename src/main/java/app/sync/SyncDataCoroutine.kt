package app.sync

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SyncDataCoroutine(
    private val viewModel: TopicsViewModel,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit
) {
    suspend fun run() {
        try {
            viewModel.topicRepository.dataSource.getTopics(
                onSuccess = { topics ->
                    viewModel.viewModelScope.launch {
                        // syncTopics runs in a separate coroutine, so exceptions it throws bypass
                        // the catch below, which covers only the getTopics call itself.
                        viewModel.syncTopics(topics, onSuccess)
                    }
                },
                onFailure = {
                    Log.d(viewModel.tag, "Error fetching topics: ", it)
                    onError()
                }
            )
        } catch (e: Exception) {
            Log.e(viewModel.tag, "syncData: Unexpected error", e)
            onError()
        }
    }
}
