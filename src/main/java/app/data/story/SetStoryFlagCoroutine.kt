package app.data.story

import androidx.room.RoomDatabase
import app.data.room.RoomCalls
import app.data.transaction.ClearBlock

internal class SetStoryFlagCoroutine(
    private val repository: StoryDao,
    private val flag: Boolean,
    private val storyId: String,

    ) {
    suspend fun run() {
        val dao = repository.__db.daoHolder()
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
