package app.data.story

import android.util.Log
import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.MultiTask

internal class DeleteStoriesCoroutine(
    private val repository: StoryDao,
    private val storyIds: List<String>,

    ) {
    suspend fun run() {
        // Logged before any work, so an empty id list still logs and reaches MultiTask.
        Log.d(repository.logTag, "deleteStories: entered")
        val dao = repository.__db.daoHolder()
        RoomCalls.execute(
            dao.database as RoomDatabase,
            MultiTask(
                2,
                dao,
                storyIds
            )
        )
    }
}
