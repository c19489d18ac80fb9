package app.data.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute, run inside a transaction, under the name the story coroutines use. */
object RoomCalls {
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
