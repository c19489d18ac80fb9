package app.sync

import android.net.Uri
import android.util.Log
import com.fenteren.terracetales.data.firebase.model.Author
import kotlinx.coroutines.CoroutineScope

suspend fun addStories(
    scope: CoroutineScope,
    owner: StoryViewModel,
    title: String,
    caption: String?,
    tags: String,
    category: String,
    uri: Uri?,
    imageUrl: String,
    author: Author,
    onSuccess: (String) -> Unit,
    onError: (String?) -> Unit,
) {
    val useCase = owner.useCase
    // Both logs are written before addStory, so they show even if it fails.
    Log.d(useCase.tag, "addStoriesToRemote USECASE")
    val repository = useCase.repository
    Log.d(repository.tag, "addStory repository")
    // Here uri comes after category, not first as in saveStory.
    repository.dataSource.addStory(title, caption, tags, category, uri, imageUrl, author, onSuccess, onError)
}
