/*
 * Replaces the locally stored topics and subtopics with a remote list, then reconciles the stored
 * stories against it. The topic and subtopic tables are cleared and refilled first. Remote stories
 * are then gathered from both levels and compared by storyId with the local rows, which splits
 * them into deletions, updates and new inserts. Each database step runs on the IO dispatcher and
 * finishes before the next one starts.
 */
package app.sync

import android.util.Log
import app.data.TopicRepository
import app.data.story.AllStoriesQuery
import app.data.story.DeleteAllSubTopicsCoroutine
import app.data.story.DeleteStoriesCoroutine
import app.data.story.InsertSubTopicCoroutine
import app.data.story.InsertTopicCoroutine
import app.data.story.DeleteAllTopicsCoroutine
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity
import com.fenteren.terracetales.data.room.entities.SubTopicEntity
import com.fenteren.terracetales.data.room.entities.TopicEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicsSyncCoroutine(
    private val repository: TopicRepository,
    private val topics: List<Topic>
) {
    suspend fun run() {

        val storyDao = repository.storyDao
        // Both deletes finish before any topic row is inserted, since each withContext block
        // suspends until its work is done.
        withContext(Dispatchers.IO) {
            DeleteAllTopicsCoroutine(storyDao).run()
        }
        withContext(Dispatchers.IO) {
            DeleteAllSubTopicsCoroutine(storyDao).run()
        }
        // Each topic row is inserted before its subtopics, which carry that topic's topicId.
        topics.forEach { topic ->
            val topicEntity = TopicEntity(
                topicId = topic.topicId,
                topicName = topic.topicName
            )
            withContext(Dispatchers.IO) {
                InsertTopicCoroutine(storyDao, topicEntity).run()
            }

            val subTopics = topic.subTopics
            subTopics.forEach { subTopic ->
                val subTopicEntity =
                    SubTopicEntity(
                        subTopicId = subTopic.subTopicId,
                        subTopicName = subTopic.subTopicName,
                        topicId = topic.topicId
                    )
                withContext(Dispatchers.IO) {
                    InsertSubTopicCoroutine (storyDao, subTopicEntity).run()
                }
            }
        }

        // Within each topic, subtopic stories come before the topic's own stories, and firstOrNull
        // below takes the first match, so a storyId listed at both levels resolves to the subtopic
        // copy.
        val firebaseStories =
            topics.flatMap { topic ->

                val topicStories = topic.stories
                val subTopicStories =
                    topic.subTopics.flatMap { subTopic -> subTopic.stories }
                subTopicStories + topicStories;
            }

        // Matching below scans both lists linearly for each story, so the work grows with the
        // local count times the remote count.
        val localStories =
            withContext(Dispatchers.IO) {
                AllStoriesQuery(storyDao).run()
            }
        val deletableData = mutableListOf<StoryEntity>()
        val latestData = mutableListOf<StoryEntity>()
        val newData = mutableListOf<StoryEntity>()
        // Local stories missing remotely are deleted, matching ones are updated, remote-only ones are added
        localStories.forEach { localStory ->
            val firebaseStory =
                firebaseStories.firstOrNull { firebaseStory -> firebaseStory.storyId == localStory.storyId }
            if (firebaseStory == null)
                deletableData.add(localStory)
            else {

                // Content fields come from the remote copy, while isBookMarked and isRead keep
                // their local values, so the user's read and bookmark flags survive a sync;
                // topicId and subTopicId stay as stored locally.
                val localStoryFixedAttrs = localStory.copy(
                    storyTitle = firebaseStory.storyTitle,
                    storyBody = firebaseStory.storyBody,
                    storyImageUrl = firebaseStory.storyImageUrl,
                    storyPostedTimeStamp = firebaseStory.storyPostedTimeStamp,
                    isBookMarked = localStory.isBookMarked,
                    isRead = localStory.isRead,
                    author = firebaseStory.author
                )
                latestData.add(localStoryFixedAttrs)
            }
        }

        // Only stories with no local row reach the entity building below; matched ones were
        // handled in the update pass.
        firebaseStories.forEach { story ->
            if (localStories.any { localStory -> localStory.storyId == story.storyId })
                return@forEach

            val topic = topics.find { topic ->
                topic.stories.any { it.storyId == story.storyId } ||
                        topic.subTopics.any { subTopic -> subTopic.stories.any { it.storyId == story.storyId } }
            }
            // Every story in firebaseStories was taken from some topic, so find returns a topic
            // here and the empty fallback is not reached.
            val topicId = topic?.topicId ?: ""

            // subTopicId stays null for a story listed only at topic level; for example, a story
            // under subtopic S of topic T gets topicId T and subTopicId S.
            val subTopicId = topics
                .flatMap { it.subTopics }
                .find { subTopic -> subTopic.stories.any { it.storyId == story.storyId } }?.subTopicId
            // New rows start unread and unbookmarked.
            val storyEntity = StoryEntity(
                storyId = story.storyId,
                storyTitle = story.storyTitle,
                storyBody = story.storyBody,
                storyImageUrl = story.storyImageUrl,
                storyPostedTimeStamp = story.storyPostedTimeStamp,
                isRead = false,
                isBookMarked = false,
                author = story.author,
                topicId = topicId,
                subTopicId = subTopicId

            )
            newData.add(storyEntity)
        }



        // Deletions are written in one DeleteStoriesCoroutine call, while updates and inserts
        // below go through repository.insertStory one entity at a time.
        if (deletableData.isNotEmpty()) {
            Log.d(
                repository.tag,
                "handleTopics deletableData is not empty ${deletableData.count()}"
            )
            withContext(Dispatchers.IO) {
                DeleteStoriesCoroutine(storyDao, deletableData).run()
            }
        } else
            Log.d(repository.tag, "handleTopics deletableData is empty")

        if (latestData.isEmpty())
            Log.d(repository.tag, "handleTopics latestData is empty")
        else {
            Log.d(
                repository.tag,
                "handleTopics latestData is not empty ${latestData.count()}"
            )
            // Updated rows keep their existing storyId, so how this write lands depends on how
            // insertStory treats an id that is already stored.
            latestData.forEach { storyEntity ->
                repository.insertStory(storyEntity)
            }
        }
        if (newData.isEmpty())
            Log.d(repository.tag, "handleTopics newData is empty")
        else {
            Log.d(
                repository.tag,
                "handleTopics newData is not empty ${newData.count()}"
            )
            // New rows are written after all updates, in the order their remote stories were
            // listed.
            newData.forEach { storyEntity ->
                repository.insertStory(storyEntity)
            }
        }
    }
}
