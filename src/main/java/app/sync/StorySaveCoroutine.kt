/*
 * Hands the optional photo URI, file name, author name, about text and both callbacks straight to
 * viewModel.dataSource.addAuthor.
 */
package app.sync

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun addAuthorToRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    photoUri: Uri?,
    fileName: String,
    authorName: String,
    authorAbout: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    viewModel.dataSource.addAuthor(photoUri, fileName, authorName, authorAbout, onSuccess, onError)
}
