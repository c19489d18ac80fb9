package app.sync

import android.net.Uri
import android.util.Log
import com.fenteren.terracetales.data.firebase.model.Author
import kotlinx.coroutines.CoroutineScope

suspend fun addStoryToRemote(
    scope: CoroutineScope,
    viewModel: StoryViewModel,
    topicId: String,
    subTopicId: String?,
    storyTitle: String,
    storyBody: String,
    photoUri: Uri?,
    fileName: String,
    author: Author,
    onSuccess: (String) -> Unit,
    onError: (String?) -> Unit,
) {
    val useCase = viewModel.useCase
    // Both logs are written before addStory, so they show even if it fails.
    Log.d(useCase.tag, "addStoriesToRemote USECASE")
    val repository = useCase.repository
    Log.d(repository.tag, "addStory repository")
    repository.dataSource.addStory(topicId, subTopicId, storyTitle, storyBody, photoUri, fileName, author, onSuccess, onError)
}
