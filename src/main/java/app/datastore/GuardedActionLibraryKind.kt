/*
 * Checks that the File returned by the wrapped block has the preferences_pb extension and returns
 * it unchanged. Any other extension throws IllegalStateException.
 */
package app.datastore

import java.io.File

// GuardedAction's kind 0: androidx.datastore PreferenceDataStoreFactory's "preferences_pb" file check
internal class GuardedActionLibraryKind<T>(private val block: () -> T) {
    /**
     * block must return a File; any other result fails the cast with ClassCastException before the
     * check runs.
     */
    fun run(): Any = checkPreferencesFile(block() as File)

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
