/*
 * Empties the sub-topic table by running LockedTransaction through CoroutinesRoom, reaching the
 * topics DAO through the database that the story DAO belongs to.
 */
package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.LockedTransaction

internal class DeleteAllSubTopicsCoroutine(
    private val storyDao: StoryDao,

    ) {
    suspend fun run() {
        // The true argument below makes CoroutinesRoom.execute run the callable inside a
        // transaction, so the delete either completes or leaves the table as it was.
        val dao = storyDao.database.topicDao()
        // Same LockedTransaction as DeleteAllTopicsCoroutine; only the kind argument 1 differs (sub-topics).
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
