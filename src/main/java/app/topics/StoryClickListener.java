/*
 * Routes clicks from several adapters through one View.OnClickListener class. Each instance stores
 * a kind, a target and an argument, and onClick casts the pair according to kind, then passes the
 * argument, or for kind 2 its storyId, to the callback it finds. StoryAdapter uses kind 0 with
 * itself and a StoryEntity, and SubtopicAdapter uses kind 1 with itself and a subtopic name. A
 * kind outside 0 to 3 matches no case, and the click does nothing.
 */
package app.topics;

import android.view.View;

import com.fenteren.terracetales.data.firebase.model.TopicWithCounts;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

import kotlin.jvm.functions.Function1;

import app.data.story.StoryWithSubTopic;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for four click sites. kind decides how target and argument are cast, so
 * callers must pass the pair that matches their kind.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public StoryClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which captured click action runs
        switch (this.kind) {
            // Kind 0: target must be a StoryAdapter and argument a StoryEntity. A mismatched pair
            // fails with ClassCastException at the cast, before any callback runs.
            case 0:
                StoryAdapter storyAdapter = (StoryAdapter) this.target;
                StoryEntity storyEntity = (StoryEntity) this.argument;
                Intrinsics.checkNotNullParameter(storyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(storyEntity, "$storyEntity");
                storyAdapter.onStoryClick.invoke(storyEntity);
                return;
            // Kind 1: target is a SubtopicAdapter, and argument is the subtopic name string that
            // is passed to onSubTopicClick.
            case 1:
                SubtopicAdapter subtopicAdapter = (SubtopicAdapter) this.target;
                int viewType = SubtopicViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(subtopicAdapter, "this$0");
                String subtopicName = (String) this.argument;
                Intrinsics.checkNotNullParameter(subtopicName, "$subtopicName");
                subtopicAdapter.onSubTopicClick.invoke(subtopicName);
                return;
            // Kind 2: argument is a StoryWithSubTopic, and only its storyId reaches the adapter's
            // listener, not the whole object.
            case 2:
                SubTopicStoryAdapter subTopicStoryAdapter = (SubTopicStoryAdapter) this.target;
                StoryWithSubTopic storyWithSubTopic = (StoryWithSubTopic) this.argument;
                int topicViewType = SubTopicStoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(subTopicStoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(storyWithSubTopic, "$storyWithSubTopic");
                subTopicStoryAdapter.listener.invoke(storyWithSubTopic.storyId);
                return;
            // Kind 3: target is the callback itself rather than an adapter, and argument is a
            // TopicWithCounts that is passed to it unchanged.
            case 3:
                Function1 onTopicReadClick = (Function1) this.target;
                int defaultIndex = TopicItemViewHolder.marker;
                Intrinsics.checkNotNullParameter(onTopicReadClick, "$onTopicReadClick");
                TopicWithCounts topicWithCounts = (TopicWithCounts) this.argument;
                Intrinsics.checkNotNullParameter(topicWithCounts, "$topic");
                onTopicReadClick.invoke(topicWithCounts);
                return;
        }
    }
}
