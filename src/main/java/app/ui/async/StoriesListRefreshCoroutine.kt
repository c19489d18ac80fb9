package app.ui.async

import app.collector.ActivityFlowCollector
import app.data.story.TopicNameByIdQuery
import app.runnable.UiRunnable
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves the topic name, then keeps collecting the sub-topics; never returns. */
class StoriesListRefreshCoroutine(
    private val activity: StoriesListActivity,
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val topicRepository = activity.viewModel
        val topicId = activity.topicId
        val topicName = withContext(Dispatchers.IO, TopicNameByIdQuery(topicRepository.topicRepository.storyDao, topicId)) as String
        // The topic name is shown on the UI thread before sub-topic collection starts. The Nothing
        // return type means collect is not expected to finish.
        activity.runOnUiThread(UiRunnable(13, activity, topicName))
        activity.viewModel.subTopics.collect(ActivityFlowCollector(activity, 2))
    }
}
