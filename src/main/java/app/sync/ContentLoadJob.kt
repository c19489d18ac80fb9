/*
 * Loads the user record for userId by handing onResult and onError straight to the data source's
 * fetchUser.
 */
package app.sync

import com.fenteren.terracetales.data.firebase.model.UserData

class ContentLoadJob(
    private val viewModel: TopicsViewModel,
    private val userId: String,
    private val onResult: (UserData?) -> Unit,
    private val onError: (String) -> Unit
) {
    suspend fun run() {
        viewModel.topicRepository.dataSource.fetchUser(userId, onResult, onError)
    }
}
