package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.LockedTransaction

internal class ResetStoriesCoroutine(
    private val repository: StoryDao,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // Same LockedTransaction as ClearAllStoriesCoroutine; only the kind argument 0 differs.
        CoroutinesRoom.execute(
            dao.database,
            true,
            LockedTransaction(
                dao,
                0
            )
        )
    }
}
