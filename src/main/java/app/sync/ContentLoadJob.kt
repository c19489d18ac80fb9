package app.sync

import com.fenteren.terracetales.data.firebase.model.UserData

class ContentLoadJob(
    private val repository: TopicsViewModel,
    private val key: String,
    private val onResult: (UserData?) -> Unit,
    private val onError: (String) -> Unit
) {
    suspend fun run() {
        // Results and failures come back only through the callbacks; run() returns nothing.
        repository.topicRepository.dataSource.firestore.fetchUser(key, onResult, onError)
    }
}
