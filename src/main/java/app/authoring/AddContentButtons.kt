package app.authoring

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenteren.terracetales.data.firebase.model.Topic

import components.ActionButtons
import ui.screens.AppNavigation
import app.sync.StoryViewModel

class AddContentButtons(
    val topicSheet: MutableState<Boolean>,
    val onAddStory: () -> Unit,
    index: Int,
    val authorSheet: MutableState<Boolean>,
    val viewModel: StoryViewModel,
    val topics: MutableState<Any?>,
    val subTopicSheet: MutableState<Boolean>,
    val context: Context
) {

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Gives 24 of padding on all four sides of the button column.
            Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The Add Topic callback is rebuilt only when topicSheet changes. Add Story and Add
                // Author follow the same rule with their own keys.
                val onAddTopic = remember(topicSheet) { AdminStateToggle(topicSheet, 8) }
                ActionButtons.ActionButton(text = "Add Topic", onClick = onAddTopic)
                // Unlike the other three buttons, this callback is built anew on every recomposition.
                // It loads the topics, then shows the sub-topic sheet.
                ActionButtons.ActionButton(text = "Add SubTopic", onClick = {
                    // AppNavigation mode 11 keeps the topics and shows the sheet.
                    viewModel.getTopics(
                        { remoteTopics: List<Topic> -> AppNavigation(11, topics, subTopicSheet).invoke(remoteTopics) },
                        FetchTopicsErrorCallback(context, subTopicSheet)
                    )
                })
                val onStoryClick = remember(onAddStory) { { onAddStory() } }
                ActionButtons.ActionButton(text = "Add Story", onClick = onStoryClick)
                val onAddAuthor = remember(authorSheet) { AdminStateToggle(authorSheet, 9) }
                ActionButtons.ActionButton(text = "Add Author", onClick = onAddAuthor)
            }
        }
    }
}
