package app.datastore

import android.util.Log
import java.io.File

internal class GuardedAction<T>(private val kind: Int, private val block: () -> T) {
    /**
     * Kind 0 expects a File and returns it checked; every other kind drops the block's result and
     * returns Unit.
     */
    fun run(): Any = when (kind) {
        0 -> checkPreferencesFile(block() as File)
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

    companion object {
        fun checkPreferencesFile(file: File): File {
            // A name without a dot yields "" and fails; "settings.preferences_pb" passes.
            check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences " +
                    "file: preferences_pb"
            }
            return file
        }
    }
}
