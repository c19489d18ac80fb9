/*
 * Shows a topic's topicName as one Text with default style.
 */
package app.authoring

import com.fenteren.terracetales.data.firebase.model.Topic
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TopicNameText(topic: Topic, index: Int) {
    Text(text = topic.topicName)
}
