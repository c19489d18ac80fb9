package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.LockedTransaction

internal class ClearAllStoriesCoroutine(
    private val repository: StoryDao,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // Same LockedTransaction as ResetStoriesCoroutine; only the kind argument 1 differs.
        CoroutinesRoom.execute(
            dao.database,
            true,
            LockedTransaction(
                dao,
                1
            )
        )
    }
}
