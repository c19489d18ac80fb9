/*
 * Logs the call, clears every entry in the view model's shared preferences, then signs out with
 * the given context.
 */
package app.authoring

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.sync.TopicsViewModel

internal class ClearPreferencesAction(
    private val viewModel: TopicsViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.tag.let { Log.d(it, "clearPreferences: called") }

        viewModel.preferences.sharedPreferences.edit { clear() }

        viewModel.signOut(context)
    }
}
