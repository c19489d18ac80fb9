package app.sync

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

suspend fun saveStory(
    scope: CoroutineScope,
    owner: StoryViewModel,
    uri: Uri?,
    title: String,
    caption: String,
    tags: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Results come back only through onSuccess or onError.
    owner.useCase.repository.dataSource.addAuthor(uri, title, caption, tags, onSuccess, onError)
}
