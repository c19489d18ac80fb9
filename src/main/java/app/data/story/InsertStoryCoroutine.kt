package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.StoryEntity

internal class InsertStoryCoroutine(
    private val storyDao: StoryDao,
    private val story: StoryEntity,

    ) {
    suspend fun run() {
        val dao = storyDao.database.topicDao()
        // MultiTask kind 0 takes a story; kind 1 takes a subtopic, 2 a story list to delete, 3 a topic.
        CoroutinesRoom.execute(
            dao.database,
            true,
            MultiTask(
                0,
                dao,
                story
            )
        )
    }
}
