/*
 * Follows the same pattern as the sub-topic job but for a whole topic. The flow of that topic's
 * stories feeds the view model's topic stories through a kind-1 collector.
 */
package app.sync

import app.data.story.StoriesByTopicQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicStoriesCollectJob(
    private val viewModel: TopicsViewModel,
    private val topicId: String
) {
    suspend fun run() {
        val storyDao = viewModel.topicRepository.storyDao
        // The query is built on IO, while collection below runs on the caller's dispatcher.
        val stories = withContext(
            Dispatchers.IO,
            StoriesByTopicQuery(storyDao, topicId, null)
        )
        stories.collect(StoryListCollector(viewModel, 1))
    }
}
