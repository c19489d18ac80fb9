package app.data.story

import androidx.room.CoroutinesRoom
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
        // Hands the flag and story id to ClearBlock, which CoroutinesRoom.execute runs against the DAO's
        // database.
        CoroutinesRoom.execute(
            dao.database,
            true,
            ClearBlock(
                dao,
                flag,
                storyId
            )
        )
    }
}
