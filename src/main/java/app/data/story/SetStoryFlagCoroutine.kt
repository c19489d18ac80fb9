package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.ClearBlock
import kotlinx.coroutines.CoroutineScope

internal class SetStoryFlagCoroutine(
    private val repository: StoryDao,
    private val flag: Boolean,
    private val storyId: String,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dao = repository.database.topicDao()
        // Hands the flag and story id to ClearBlock, which RoomCalls runs against the DAO's
        // database.
        RoomCalls.execute(
            dao.database as RoomDatabase,
            ClearBlock(
                dao,
                flag,
                storyId
            )
        )
    }
}
