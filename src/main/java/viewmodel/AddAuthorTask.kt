/*
 * Packs the arguments of one add-author request into a suspend function value, so a coroutine
 * launcher can run it later in its own scope.
 */
package viewmodel

import android.net.Uri
import app.sync.StoryViewModel
import app.sync.addAuthorToRemote
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that adds an author (uploading the picked image first) through the view model.
 */
class AddAuthorTask(
    val viewModel: StoryViewModel,
    val uri: Uri?,
    val fileName: String?,
    val name: String,
    val about: String,
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null fileName becomes the empty string before the call; uri is passed on and may still
        // be null.
        addAuthorToRemote(scope, viewModel, uri, fileName ?: "", name, about, onSuccess, onError)
    }
}
