/*
 * Empties the topics table by running LockedTransaction through CoroutinesRoom, reaching the
 * topics DAO through the story DAO's database.
 */
package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.LockedTransaction

internal class DeleteAllTopicsCoroutine(
    private val storyDao: StoryDao,

    ) {
    suspend fun run() {
        // The topics DAO is fetched afresh on each run, so no DAO reference is kept between runs;
        // true makes the delete run inside one transaction.
        val dao = storyDao.database.topicDao()
        // Same LockedTransaction as DeleteAllSubTopicsCoroutine; only the kind argument 0 differs (topics).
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
