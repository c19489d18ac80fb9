/*
 * Copies one remote Topic into the local Room tables: the topic row first, then each subtopic with
 * its stories, then the stories attached directly to the topic. Topic and subtopic inserts run on
 * Dispatchers.IO and finish before the code moves on, so run must be called from a coroutine.
 */
package app.sync

import app.data.TopicRepository
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.data.room.entities.SubTopicEntity
import com.fenteren.terracetales.data.room.entities.TopicEntity
import app.data.story.InsertSubTopicCoroutine
import app.data.story.InsertTopicCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicSaveJob(
    private val repository: TopicRepository,
    private val topic: Topic
) {
    suspend fun run() {
        val storyDao = repository.storyDao
        val topicEntity = TopicEntity(topic.topicId, topic.topicName)
        // The topic row is written before any child row, because subtopics and stories all carry
        // topic.topicId as their parent key.
        withContext(
            Dispatchers.IO,
            { InsertTopicCoroutine(storyDao, topicEntity).run() }
        )
        for (subTopic in topic.subTopics) {
            val subTopicEntity = SubTopicEntity(subTopic.subTopicId, subTopic.subTopicName, topic.topicId)
            withContext(
                Dispatchers.IO,
                { InsertSubTopicCoroutine(storyDao, subTopicEntity).run() }
            )
            for (story in subTopic.stories) {
                // Subtopic stories record both the topic id and the subtopic id. The two false
                // flags are set the same way for every story, whatever the remote data holds.
                val storyEntity = StoryEntity(
                    story.storyId,
                    story.storyTitle,
                    story.storyBody,
                    story.storyImageUrl,
                    story.storyPostedTimeStamp,
                    false,
                    false,
                    story.author,
                    topic.topicId,
                    subTopic.subTopicId
                )
                repository.insertStory(storyEntity)
            }
        }
        // Stories attached directly to the topic get null for the subtopic id, which sets them
        // apart from subtopic stories. For example, two subtopics with three stories each plus one
        // direct story give one topic insert, two subtopic inserts and seven story inserts.
        for (story in topic.stories) {
            val storyEntity = StoryEntity(
                story.storyId,
                story.storyTitle,
                story.storyBody,
                story.storyImageUrl,
                story.storyPostedTimeStamp,
                false,
                false,
                story.author,
                topic.topicId,
                null
            )
            repository.insertStory(storyEntity)
        }
    }
}
