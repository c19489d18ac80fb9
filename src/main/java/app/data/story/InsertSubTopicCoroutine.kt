package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.SubTopicEntity

internal class InsertSubTopicCoroutine(
    private val repository: StoryDao,
    private val subTopic: SubTopicEntity,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // MultiTask kind 1 takes a subtopic; kind 0 takes a story, 2 an id list, 3 a topic.
        RoomCalls.execute(
            dao.database as RoomDatabase,
            MultiTask(
                1,
                dao,
                subTopic
            )
        )
    }
}
