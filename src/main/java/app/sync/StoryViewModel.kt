/*
 * Backs the admin screens. Each public method launches a coroutine in viewModelScope that calls a
 * matching remote helper with this view model. The helper reports back only through the success
 * and failure callbacks passed in. Work still pending when the view model is cleared is cancelled
 * with that scope.
 */
package app.sync

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.firestore.FirestoreRepository
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.ParcelStory
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The admin screens' view model; dataSource is the Firestore repository.
 */
class StoryViewModel(val dataSource: FirestoreRepository) : ViewModel() {
    val tag = StoryViewModel::class.java.simpleName

    // The story written on ADD_STORY, posted from ADD_STORY_FINAL
    val story = MutableStateFlow<ParcelStory?>(null)

    /**
     * Returns at once; results arrive later through the callbacks, not as a return value.
     */
    fun addTopic(topicName: String, onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit) {
        viewModelScope.launch { addTopicToRemote(this, this@StoryViewModel, topicName, onSuccess, onFailure) }
    }

    fun getTopics(onSuccess: (List<Topic>) -> Unit, onFailure: (Exception) -> Unit) {
        viewModelScope.launch { getTopicsFromRemote(this, this@StoryViewModel, onSuccess, onFailure) }
    }

    /**
     * Unlike addTopic and getTopics, failures here arrive as a String rather than an Exception.
     */
    fun getSubTopics(topicId: String, onSuccess: (List<SubTopic>) -> Unit, onFailure: (String) -> Unit) {
        viewModelScope.launch { getSubTopicsFromRemote(this, this@StoryViewModel, topicId, onSuccess, onFailure) }
    }

    /**
     * The failure message may be null.
     */
    fun fetchAuthors(onSuccess: (List<Author>) -> Unit, onFailure: (String?) -> Unit) {
        viewModelScope.launch { fetchAuthorsFromRemote(this, this@StoryViewModel, onSuccess, onFailure) }
    }

    fun addStory(
        topicId: String, subTopicId: String?, storyTitle: String, storyBody: String, imageUri: Uri?,
        fileName: String?, author: Author?, onSuccess: (String) -> Unit, onFailure: (String) -> Unit
    ) {
        // A missing fileName becomes "" and a missing author a default Author(), so the helper
        // never receives null for either. Failures are turned into text with toString() before
        // they reach onFailure.
        viewModelScope.launch {
            // No sub-topic chosen ("") posts under the topic itself, as the repository's null does
            addStoryToRemote(this, this@StoryViewModel, topicId, subTopicId?.ifEmpty { null }, storyTitle, storyBody, imageUri,
                fileName ?: "", author ?: Author(), onSuccess, { onFailure(it.toString()) })
        }
    }
}
