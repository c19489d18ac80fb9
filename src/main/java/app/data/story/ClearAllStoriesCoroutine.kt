package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.LockedTransaction

internal class ClearAllStoriesCoroutine(
    private val repository: StoryDao,

    ) {
    suspend fun run() {
        val dao = repository.database.topicDao()
        // Same LockedTransaction as ResetStoriesCoroutine; only the kind argument 1 differs.
        RoomCalls.execute(
            dao.database as RoomDatabase,
            LockedTransaction(
                dao,
                1
            )
        )
    }
}
