package app.data

import app.data.story.InsertStoryCoroutine
import app.data.story.StoryDao
import app.firestore.FirestoreRepository
import app.sync.TopicSaveJob
import app.sync.TopicsSyncCoroutine
import com.fenteren.terracetales.data.firebase.model.Topic
import com.fenteren.terracetales.data.room.entities.StoryEntity

/**
 * The topics data: the Room store through storyDao, Firestore through dataSource (also read as
 * remote).
 */
class TopicRepository(val storyDao: StoryDao, firestore: FirestoreRepository) {
    val tag: String = TopicRepository::class.java.simpleName
    val dataSource = FirestoreSource(firestore)
    val remote = dataSource

    suspend fun insertStory(story: StoryEntity) = InsertStoryCoroutine(storyDao, story).run()

    // Later launches: replaces topics and sub-topics, reconciles stories
    suspend fun syncData(topics: List<Topic>) = TopicsSyncCoroutine(this, topics).run()

    // First launch: one topic with its sub-topics and stories
    suspend fun saveInitialData(topic: Topic) = TopicSaveJob(this, topic).run()
}

/** The Firestore repository under the names the home jobs use. */
class FirestoreSource(val firestore: FirestoreRepository) {
    val source get() = firestore
}
