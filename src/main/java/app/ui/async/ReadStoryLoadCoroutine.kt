/*
 * Loads the story named by the intent through the story DAO on the IO dispatcher, stores it on the
 * activity and posts ReadStoryRunnable with mode 0. A missing extra throws at the !! assertion.
 */
package app.ui.async

import app.data.story.GetStoryByIdCoroutine
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the story named by the intent's "storyId" extra. */
class ReadStoryLoadCoroutine(
    private val activity: ReadStoryActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val storyId = activity.intent.getStringExtra("storyId")!!
        // The cast is to a nullable StoryEntity, so an unknown id leaves story null instead of
        // failing here.
        activity.story = withContext(Dispatchers.IO, GetStoryByIdCoroutine(viewModel.topicRepository.storyDao, storyId)) as StoryEntity?
        activity.runOnUiThread(ReadStoryRunnable(activity, 0))
    }
}
