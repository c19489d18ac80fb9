package app.datastore

import android.util.Log

internal class GuardedAction<T>(private val kind: Int, private val block: () -> T) : () -> Any {
    /**
     * Every kind drops the block's result and returns Unit.
     */
    override fun invoke(): Any = when (kind) {
        5 -> {
            Log.d("AdminScreen", "AdminScreen: Add Story")
            block()
            Unit
        }
        else -> {
            block()
            Unit
        }
    }
}
