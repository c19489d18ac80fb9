/*
 * Reads the topic name for the activity's topic id on the IO dispatcher and sets it as the toolbar
 * title on the main thread. It then shows every list emitted by the view model's topicStories
 * flow. The Nothing return type means the collection can only end by cancellation or an exception.
 */
package app.ui.async

import app.data.story.TopicNameByIdQuery
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import com.fenteren.terracetales.ui.activities.StoriesListActivity.Companion.showStories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves the topic name, then keeps collecting the sub-topics; never returns. */
class StoriesListRefreshCoroutine(
    private val activity: StoriesListActivity,
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val viewModel = activity.viewModel
        val topicId = activity.topicId
        val topicName = withContext(Dispatchers.IO, TopicNameByIdQuery(viewModel.topicRepository.storyDao, topicId)) as String
        activity.runOnUiThread { activity.binding.toolbar.title = topicName }
        activity.viewModel.topicStories.collect { activity.showStories(it) }
    }
}
