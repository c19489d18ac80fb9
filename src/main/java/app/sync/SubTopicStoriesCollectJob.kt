/*
 * Builds a query for one sub-topic's stories and collects it. Each emitted list goes into the view
 * model's sub-topic stories through a kind-0 collector.
 */
package app.sync

import app.data.story.StoriesBySubTopicQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubTopicStoriesCollectJob(
    private val viewModel: TopicsViewModel,
    private val subTopicId: String
) {
    suspend fun run() {
        val storyDao = viewModel.topicRepository.storyDao
        // Only the query runs on IO; the collect below stays in the caller's context.
        val stories = withContext(
            Dispatchers.IO,
            StoriesBySubTopicQuery(storyDao, subTopicId, null)
        )
        // collect returns only when the flow completes, so run stays suspended while the query
        // keeps emitting.
        stories.collect(StoryListCollector(viewModel, 0))
    }
}
