package app.sync

import app.data.story.StoriesBySubTopicQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicCollectJob(
    private val repository: TopicsViewModel,
    private val topicId: String
) {
    suspend fun run() {
        val storyDao = repository.topicRepository.storyDao
        // Only the query runs on IO; the collect below stays in the caller's context.
        val stories = withContext(
            Dispatchers.IO,
            StoriesBySubTopicQuery(storyDao, topicId, null)
        )
        stories.collect(RepositoryCallback(repository, 0))
    }
}
