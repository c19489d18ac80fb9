package app.authoring

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem
import com.fenteren.terracetales.data.firebase.model.Topic
import app.sync.StoryViewModel

@Composable
fun ColumnScope.TopicMenuContent(
    topics: MutableState<List<Topic>>,
    viewModel: StoryViewModel,
    selectedTopic: MutableState<Topic?>,
    menuExpanded: MutableState<Boolean>,
    context: Context,
    topicChosen: MutableState<Boolean>
) {
    // Adds one item per topic and none if the list is empty. Picking an item stores the topic,
    // clears menuExpanded and sets topicChosen to true.
    topics.value.forEach { topic ->
        DropdownMenuItem(
            text = { TopicNameText(topic, 0) },
            onClick = {
                selectedTopic.value = topic
                menuExpanded.value = false
                topicChosen.value = true
            }
        )
    }
}
