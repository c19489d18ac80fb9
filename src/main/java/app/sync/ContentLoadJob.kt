package app.sync

class ContentLoadJob(
    private val repository: TopicsViewModel,
    private val key: String,
    private val onResult: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun run() {
        // Results and failures come back only through the callbacks; run() returns nothing.
        repository.topicRepository.dataSource.firestore.fetchUser(key, onResult, onError)
    }
}
