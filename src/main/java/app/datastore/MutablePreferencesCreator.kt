/*
 * Copies the current preferences into a mutable instance and lets the suspending transform change
 * that copy before returning it.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class MutablePreferencesCreator(
    private val transform: suspend (MutablePreferences) -> Unit
) {

    suspend fun create( current: Preferences): MutablePreferences =
        current.toMutablePreferences().also { transform(it) }
}
