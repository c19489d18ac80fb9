package app.data.story

import androidx.room.CoroutinesRoom
import app.data.transaction.BookmarkUpdate
import kotlinx.coroutines.CoroutineScope

internal class SetStoryFlagCoroutine(
    private val storyDao: StoryDao,
    private val isBookMarked: Boolean,
    private val storyId: String,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val dao = storyDao.database.topicDao()
        // Hands the bookmark flag and story id to BookmarkUpdate, which CoroutinesRoom.execute
        // runs against the DAO's database.
        CoroutinesRoom.execute(
            dao.database,
            true,
            BookmarkUpdate(
                dao,
                isBookMarked,
                storyId
            )
        )
    }
}
