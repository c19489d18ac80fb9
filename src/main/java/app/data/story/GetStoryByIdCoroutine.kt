/*
 * Looks up stories by id with a bound SQL query and returns the result of CursorQuery kind 3 as an
 * untyped value. When the database is open and already inside a transaction, the query runs on the
 * calling thread. Otherwise it runs on the database's query executor, and the caller suspends
 * until it finishes.
 */
package app.data.story

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import app.data.transaction.CursorQuery
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GetStoryByIdCoroutine(
    private val storyDao: StoryDao,
    private val storyId: String?,

    ) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Any? {
        val dao = storyDao.database.topicDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE storyId = ?", 1)
        // A null id binds SQL NULL, and storyId = NULL matches no row, so the query then finds
        // nothing.
        if (storyId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, storyId)
        }

        val signal = CancellationSignal()
        val db = dao.database
        val task = CursorQuery(dao, query, 3)
        val result =
            if (db.isOpen && db.openHelper.writableDatabase.inTransaction()) task.call() else {
                val dispatcher = db.queryExecutor.asCoroutineDispatcher()
                // Runs the query on the query dispatcher; cancelling the caller cancels the signal and the job
                suspendCancellableCoroutine<Any?> { continuation ->
                    val job = GlobalScope.launch(dispatcher) {
                        try {
                            continuation.resume(task.call())
                        } catch (e: Throwable) {
                            continuation.resumeWithException(e)
                        }
                    }
                    continuation.invokeOnCancellation {
                        signal.cancel()
                        job.cancel()
                    }
                }
            }

        return result
    }
}
