package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.SubTopicEntity

internal class InsertSubTopicCoroutine(
    private val storyDao: StoryDao,
    private val subTopic: SubTopicEntity,

    ) {
    suspend fun run() {
        val dao = storyDao.database.topicDao()
        // MultiTask kind 1 takes a subtopic; kind 0 takes a story, 2 a story list to delete, 3 a topic.
        CoroutinesRoom.execute(
            dao.database,
            true,
            MultiTask(
                1,
                dao,
                subTopic
            )
        )
    }
}
