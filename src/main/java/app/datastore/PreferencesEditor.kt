/*
 * Runs a suspending transform on the current preferences and freezes the result before returning
 * it; the suppressed visibility checks allow calling the library's internal freeze.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferencesEditor(
    private val transform: suspend (Preferences) -> Preferences
) {
    suspend fun edit( current: Preferences): Preferences {
        // The transform must return a MutablePreferences, or the cast below throws
        // ClassCastException.
        val transformed = transform(current)
        // Freeze the result so later changes to it are rejected
        (transformed as MutablePreferences).freeze()
        return transformed
    }
}
