/*
 * Runs the preference-clearing and sign-out action on the IO dispatcher, then calls onDone back in
 * the caller's context once that work has finished.
 */
package app.authoring

import android.content.Context
import app.sync.TopicsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearPreferencesLauncher(
    private val onDone: () -> Unit,
    private val viewModel: TopicsViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ClearPreferencesAction(viewModel, context).invoke()
        }

        onDone()
    }
}
