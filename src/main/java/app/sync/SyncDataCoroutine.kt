package app.sync

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SyncDataCoroutine(
    private val repository: TopicsViewModel,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit
) {
    suspend fun run() {
        try {
            repository.topicRepository.remote.source.getTopics(
                onSuccess = { topics ->
                    repository.viewModelScope.launch {
                        // syncTopics runs in a separate coroutine, so exceptions it throws bypass
                        // the catch below, which covers only the fetchTopics call itself.
                        syncTopics(topics, onSuccess)
                    }
                },
                onFailure = {
                    Log.d(repository.tag, "Error fetching topics: ", it)
                    onError()
                }
            )
        } catch (e: Exception) {
            Log.e(repository.tag, "syncData: Unexpected error", e)
            onError()
        }
    }
}
