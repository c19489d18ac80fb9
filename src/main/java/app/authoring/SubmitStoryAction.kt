/*
 * Submits a story from the authoring form's shared state. It raises the submitting flag, checks
 * that a topic is chosen, reads the form values and passes them to the story view model's
 * addStory. On success the flag is cleared and onComplete is called. On failure
 * AddStoryErrorCallback clears the flag and shows a toast. If no topic is chosen, a toast is shown
 * and the flag is cleared at once.
 */
package app.authoring

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sync.StoryViewModel
import com.fenteren.terracetales.data.firebase.model.Author
import com.fenteren.terracetales.data.firebase.model.ParcelStory
import com.fenteren.terracetales.data.firebase.model.SubTopic
import com.fenteren.terracetales.data.firebase.model.Topic

internal class SubmitStoryAction(
    private val context: Context,
    private val viewModel: StoryViewModel,
    private val isSubmitting: MutableState<Boolean>,
    private val selectedTopic: MutableState<Topic>,
    private val selectedSubTopic: MutableState<SubTopic>,
    private val oldStory: State<ParcelStory?>,
    private val selectedImageUri: MutableState<Uri?>,
    private val videoFilePath: MutableState<String?>,
    private val selectedAuthor: MutableState<Author?>,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The flag is set before the check, so every path below must reset it.
        isSubmitting.value = true

        // A null or empty topic name counts as no topic, even if a topic id is set.
        if (!selectedTopic.value.topicName.isNullOrEmpty()) {
            val topicId = selectedTopic.value.topicId
            val subTopicId = selectedSubTopic.value.subTopicId
            // oldStory must hold a story here, because !! throws on null.
            val storyTitle = oldStory.value!!.storyTitle
            val storyBody = oldStory.value!!.storyBody
            val imageUri = selectedImageUri.value
            val videoUrl = videoFilePath.value
            val author = selectedAuthor.value

            viewModel.addStory(
                topicId,
                subTopicId,
                storyTitle,
                storyBody,
                imageUri,
                videoUrl,
                author,
                {
                    isSubmitting.value = false
                    onComplete()
                },
                AddStoryErrorCallback(
                    context,
                    isSubmitting
                )
            )
        } else {
            Toast.makeText(context, "Please select a topic", Toast.LENGTH_LONG).show()
            isSubmitting.value = false
        }
    }
}
