package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.TopicEntity

internal class InsertTopicCoroutine(
    private val storyDao: StoryDao,
    private val topic: TopicEntity,

    ) {
    suspend fun run() {
        val dao = storyDao.database.topicDao()
        // MultiTask kind 3 takes a topic; kind 0 takes a story, 1 a subtopic, 2 a story list to delete.
        CoroutinesRoom.execute(
            dao.database,
            true,
            MultiTask(
                3,
                dao,
                topic
            )
        )
    }
}
