/*
 * Resolves the sub-topic id for the activity's sub-topic name on the IO dispatcher. It then
 * launches a job in the view model's scope that collects that sub-topic's stories, and shows each
 * list emitted by subTopicStories. The coroutine stays suspended in that final collection while
 * the flow is active.
 */
package app.ui.async

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.story.SubTopicIdByNameQuery
import app.sync.SubTopicStoriesCollectJob
import com.fenteren.terracetales.ui.activities.StoriesListActivity
import com.fenteren.terracetales.ui.activities.StoriesListActivity.Companion.showStories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Resolves the sub-topic id, loads its stories and keeps showing them. */
class StoriesListLoadCoroutine(
    private val activity: StoriesListActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val subTopicName = activity.subTopicName
        // The cast to a non-null String throws if the lookup yields null, so an unknown name stops
        // the load here.
        val subTopicId = withContext(Dispatchers.IO, SubTopicIdByNameQuery(viewModel.topicRepository.storyDao, subTopicName)) as String
        Log.d(activity.tag, "loadData: subTopicId $subTopicId")
        viewModel.viewModelScope.launch { SubTopicStoriesCollectJob(viewModel, subTopicId).run() }
        // collectLatest cancels an unfinished showStories call when a newer list arrives, so only
        // the latest list finishes rendering.
        activity.viewModel.subTopicStories.collectLatest { activity.showStories(it) }
    }
}
