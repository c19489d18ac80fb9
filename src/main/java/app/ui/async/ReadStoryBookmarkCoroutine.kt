/*
 * Flips the bookmark flag of the open story and writes it through the story DAO on the IO
 * dispatcher. It then re-reads the story by the intent's storyId and posts ReadStoryRunnable with
 * mode 1. The activity's story must be non-null and the intent must carry storyId, otherwise the
 * !! assertions throw.
 */
package app.ui.async

import app.data.story.GetStoryByIdCoroutine
import app.data.story.SetStoryFlagCoroutine
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.ui.activities.ReadStoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Toggles the bookmark of the open story, then loads the story again. */
class ReadStoryBookmarkCoroutine(
    private val activity: ReadStoryActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // The new value is the negation of the current one, so a bookmarked story is written as
        // false.
        val bookMarked: Boolean = !activity.story!!.isBookMarked
        val storyId: String = activity.story!!.storyId
        withContext(Dispatchers.IO, SetStoryFlagCoroutine(viewModel.topicRepository.storyDao, bookMarked, storyId))
        val storyIdExtra = activity.intent.getStringExtra("storyId")!!
        // Reloading replaces the in-memory story, so the next toggle negates the stored flag. The
        // cast allows null when no row matches.
        activity.story = withContext(Dispatchers.IO, GetStoryByIdCoroutine(viewModel.topicRepository.storyDao, storyIdExtra)) as StoryEntity?
        activity.runOnUiThread(ReadStoryRunnable(activity, 1))
    }
}
