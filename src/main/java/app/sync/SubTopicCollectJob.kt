package app.sync

import app.data.story.StoriesByTopicQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubTopicCollectJob(
    private val repository: TopicsViewModel,
    private val topicId: String
) {
    suspend fun run() {
        val storyDao = repository.topicRepository.storyDao
        // The query is built on IO, while collection below runs on the caller's dispatcher.
        val stories = withContext(
            Dispatchers.IO,
            StoriesByTopicQuery(storyDao, topicId, null)
        )
        stories.collect(RepositoryCallback(repository, 1))
    }
}
