/*
 * Wraps the admin action buttons in a Surface padded by the Scaffold's inner padding. Every
 * constructor value except modifier is passed straight through to AddContentButtons.
 */
package app.authoring

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.sync.StoryViewModel

class ContentScaffold(
    val modifier: Modifier,
    val topicSheet: MutableState<Boolean>,
    val onAddStory: () -> Unit,
    val index: Int,
    val authorSheet: MutableState<Boolean>,
    val viewModel: StoryViewModel,
    val topics: MutableState<Any?>,
    val subTopicSheet: MutableState<Boolean>,
    val context: Context
) {

    // The Scaffold body: a Surface inside the inner padding holding the four admin buttons.
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The caller's modifier comes first, and the inner padding is appended to it.
        Surface(modifier = modifier.padding(innerPadding)) {
            // A new AddContentButtons is built on each recomposition, so the sheet flags persist
            // only through the caller's MutableState objects.
            AddContentButtons(
                topicSheet, onAddStory, index, authorSheet, viewModel, topics, subTopicSheet, context
            )()
        }
    }
}
