/*
 * Loads one topic's stories, each with its sub-topic, from the view model's story DAO and hands
 * the finished list to a callback.
 */
package app.sync

import app.data.story.StoriesWithSubTopicQuery
import app.data.story.StoryWithSubTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoriesWithSubTopicLoadJob(
    private val viewModel: TopicsViewModel,
    private val topicId: String,
    private val onLoaded: (List<StoryWithSubTopic>) -> Unit
) {
    suspend fun run() {
        val storyDao = viewModel.topicRepository.storyDao
        // The query runs on IO; onLoaded is then invoked back on the caller's dispatcher, not on
        // IO.
        val result = withContext(
            Dispatchers.IO,
            StoriesWithSubTopicQuery(storyDao, topicId, null)
        )
        // Called once per run, with the whole result list.
        onLoaded(result)
    }
}
