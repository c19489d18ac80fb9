package app.sync

import android.net.Uri
import v8.E_2

suspend fun saveStory(
    scope: E_2,
    owner: StoryViewModel,
    uri: Uri,
    title: String,
    caption: String,
    tags: String,
    onSuccess: (Story) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // Results come back only through onSuccess or onError.
    owner.useCase.repository.dataSource.saveStory(uri, title, caption, tags, onSuccess, onError)
}
