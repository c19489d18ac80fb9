package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.LockedTransaction

internal class ResetStoriesCoroutine(
    private val repository: StoryDao,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // Same LockedTransaction as ClearAllStoriesCoroutine; only the kind argument 0 differs.
        RoomCalls.execute(
            dao.database as RoomDatabase,
            LockedTransaction(
                dao,
                0
            )
        )
    }
}
