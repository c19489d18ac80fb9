/*
 * Routes each emitted story list into one of two view model state holders, chosen once by the kind
 * passed at construction.
 */
package app.sync

import com.fenteren.terracetales.data.room.entities.StoryEntity
import kotlinx.coroutines.flow.FlowCollector

/** Writes each list a story query emits into the view model: kind 0 `subTopicStories`, any other kind `topicStories`. */
class StoryListCollector(
    private val viewModel: TopicsViewModel,
    private val kind: Int
) : FlowCollector<List<StoryEntity>> {
    override suspend fun emit(value: List<StoryEntity>) {
        if (kind == 0) viewModel.subTopicStories.value = value else viewModel.topicStories.value = value
    }
}
