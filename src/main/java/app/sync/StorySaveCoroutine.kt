package app.sync

import android.net.Uri
import v8.E_2

suspend fun saveStory(
    scope: E_2,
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
