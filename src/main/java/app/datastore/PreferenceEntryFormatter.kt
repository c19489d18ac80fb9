/*
 * Formats one preferences entry as an indented "name = value" line from the key name and value.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences

internal object PreferenceEntryFormatter : (Map.Entry<Preferences.Key<*>, Any>) -> String {
    override fun invoke(entry: Map.Entry<Preferences.Key<*>, Any>) =
        "  ${entry.key.name} = ${entry.value}"
}
