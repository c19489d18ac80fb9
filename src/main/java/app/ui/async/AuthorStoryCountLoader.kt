/*
 * Looks up how many stories an author has, running the DAO query off the main thread and passing
 * the count to the activity's UI thread.
 */
package app.ui.async

import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.ui.activities.AuthorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthorStoryCountLoader(
    private val activity: AuthorActivity,
    private val author: Author,
) {

    suspend fun load() {
        val authorId: String? = author.authorId
        val dao = activity.viewModel.value.topicRepository.storyDao
        // The query runs on Dispatchers.IO, so load() can be called from any coroutine. The
        // author's id is passed to the DAO as is, even when it is null.
        val count = withContext(
            Dispatchers.IO
        ) {
            dao.getStoryCountByAuthorId(authorId)
        }
        // The count goes back to the activity as a ShowResultRunnable with code 10, run on the UI
        // thread so it can safely touch views.
        activity.runOnUiThread(
            ShowResultRunnable(
                10,
                activity,
                count
            )
        )
    }
}
