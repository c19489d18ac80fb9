package composables

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.authoring.StoryTextFields
import app.story.AddStoryLambda
import app.navigation.ToastResultCallback
import app.sync.StoryViewModel
import app.sync.AddSubTopicTask
import com.fenteren.terracetales.data.firebase.model.Topic
import kotlinx.coroutines.launch

/**
 * Shared lambda body: variant 1 renders the story fields, variant 2 adds a sub-topic.
 */
class ActionContentLambda(
    private val bottomSheetContent: Any?,
    private val state: Any?,
    private val textState: Any?,
    private val searchState: Any?,
    private val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 1: a column of two fields, the story title above the story body.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderContent() {
        // In the column variant bottomSheetContent is the background colour, state is the shared
        // field modifier, and textState and searchState hold the two field values.
        val itemModifier = state as Modifier
        val topFieldState = textState as MutableState<Any?>
        val bottomFieldState = searchState as MutableState<Any?>
        Column(
            modifier = Modifier.fillMaxSize().background(bottomSheetContent as Color).padding(horizontal = 12.dp)
        ) {
            // The top field gets 0.1F and the bottom 0.9F, so keep the two values in step.
            // 11 here and 12 for the bottom field pick different callbacks on the same
            // constructor; each is rebuilt only when its state changes.
            val onTopValueChange = remember(topFieldState) { AddStoryLambda(topFieldState, 11) }
            StoryTextFields.TitleField(itemModifier.fillMaxWidth().weight(0.1F), topFieldState.value as TextFieldValue, onTopValueChange)
            val onBottomValueChange = remember(bottomFieldState) { AddStoryLambda(bottomFieldState, 12) }
            StoryTextFields.BodyField(
                itemModifier.fillMaxWidth().padding(vertical = 10.dp).weight(0.9F),
                bottomFieldState.value as TextFieldValue, onBottomValueChange
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            2 -> {
                val topic = first as Topic
                val subTopic = second as String
                val viewModel = bottomSheetContent as StoryViewModel
                val topicId = topic.topicId
                // The trimmed string is sent to the update; the log below prints the raw subTopic.
                val subTopicName = subTopic.trim()
                val context = state as Context
                // 6 and 7 select distinct success and failure behaviour on the same callback type.
                val onSuccess = ToastResultCallback(context, 6)
                val onFailure = ToastResultCallback(context, 7)
                // textState and searchState are reset right after this call, without waiting on
                // onSuccess or onFailure.
                viewModel.viewModelScope.launch(
                    block = AddSubTopicTask(viewModel, topicId, subTopicName, onSuccess, onFailure, null)
                )
                (textState as MutableState<Any?>).value = emptyList<Topic>()
                (searchState as MutableState<Any?>).value = false
                Log.d(
                    "AdminScreen",
                    "showAddSubTopicBottomSheet: Add subTopic topic " + topic + " subTopic " + subTopic
                )
            }
        }
        // Every variant returns Unit.
        return Unit
    }
}
