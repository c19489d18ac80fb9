package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.StoryEntity

internal class InsertStoryCoroutine(
    private val repository: StoryDao,
    private val story: StoryEntity,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // MultiTask kind 0 takes a story; kind 1 takes a subtopic, 2 an id list, 3 a topic.
        RoomCalls.execute(
            dao.database as RoomDatabase,
            MultiTask(
                0,
                dao,
                story
            )
        )
    }
}
