/*
 * Logs two debug lines under viewModel.tag. It then forwards the topic, optional subtopic, title,
 * body, optional photo, file name, author and both callbacks unchanged to
 * viewModel.dataSource.addStory.
 */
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
    Log.d(viewModel.tag, "addStoriesToRemote USECASE")
    Log.d(viewModel.tag, "addStory repository")
    viewModel.dataSource.addStory(topicId, subTopicId, storyTitle, storyBody, photoUri, fileName, author, onSuccess, onError)
}
