/*
 * Deletes a list of stories by passing it to MultiTask kind 2 and running that through
 * CoroutinesRoom.execute with the in-transaction flag set to true.
 */
package app.data.story

import android.util.Log
import androidx.room.CoroutinesRoom
import app.data.transaction.MultiTask
import com.fenteren.terracetales.data.room.entities.StoryEntity

internal class DeleteStoriesCoroutine(
    private val storyDao: StoryDao,
    private val stories: List<StoryEntity>,

    ) {
    suspend fun run() {
        // Logged before any work, so an empty list still logs and reaches MultiTask.
        Log.d(storyDao.logTag, "deleteStories: entered")
        // The work goes through topicDao(); storyDao only supplies the database and the log tag.
        val dao = storyDao.database.topicDao()
        CoroutinesRoom.execute(
            dao.database,
            true,
            MultiTask(
                2,
                dao,
                stories
            )
        )
    }
}
