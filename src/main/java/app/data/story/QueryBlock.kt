/*
 * Subclasses supply query, and invoke and run both call it with Unit as the argument, so the
 * result never depends on the coroutine scope given to invoke.
 */
package app.data.story

import kotlinx.coroutines.CoroutineScope

/**
 * A story query in the forms its callers use: a block for withContext, or run(). The Room query
 * blocks the thread it runs on, so callers run it on Dispatchers.IO.
 */
abstract class QueryBlock<T> : suspend (CoroutineScope) -> T {
    abstract fun query(result: Any?): T

    override suspend fun invoke(scope: CoroutineScope): T = query(Unit)

    fun run(): T = query(Unit)
}
