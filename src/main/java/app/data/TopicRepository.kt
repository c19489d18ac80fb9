/*
 * Gives callers three suspend entry points for topic and story data. Each builds a one-shot job
 * around the story DAO or this repository and runs it, so the jobs reach storyDao and dataSource
 * through this object.
 */
package app.data

import app.data.story.InsertStoryCoroutine
import app.data.story.StoryDao
import app.firestore.FirestoreRepository
import app.sync.TopicSaveJob
import app.sync.TopicsSyncCoroutine
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity

/**
 * The topics data: the Room store through storyDao, Firestore through dataSource.
 */
class TopicRepository(val storyDao: StoryDao, val dataSource: FirestoreRepository) {
    val tag: String = TopicRepository::class.java.simpleName

    /**
     * A fresh InsertStoryCoroutine is built per call, so nothing carries over from one insert to
     * the next.
     */
    suspend fun insertStory(story: StoryEntity) = InsertStoryCoroutine(storyDao, story).run()

    // Later launches: replaces topics and sub-topics, reconciles stories
    suspend fun syncData(topics: List<Topic>) = TopicsSyncCoroutine(this, topics).run()

    // First launch: one topic with its sub-topics and stories
    suspend fun saveInitialData(topic: Topic) = TopicSaveJob(this, topic).run()
}
