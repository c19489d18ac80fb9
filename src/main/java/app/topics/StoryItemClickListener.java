/*
 * Click listener for StoryListAdapter rows that forwards the bound story to one of the adapter's
 * two callbacks, chosen by kind. StoryListAdapter sets kind 0 on the share icon and kind 1 on the
 * row, so a share tap and a row tap both carry the same StoryEntity.
 */
package app.topics;

import android.view.View;

import com.fenteren.terracetales.data.room.entities.StoryEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 goes to onShareClick and any other kind to onStoryClick. Both receive the same story.
 */
public final class StoryItemClickListener implements View.OnClickListener {

    public final StoryListAdapter adapter;
    public final StoryEntity story;
    public final int kind;

    public StoryItemClickListener(StoryListAdapter adapter, StoryEntity story, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.story = story;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.story, "$storyEntity");
                this.adapter.onShareClick.invoke(this.story);
                break;
            // Every kind other than 0, not only 1, opens the story.
            default:
                Intrinsics.checkNotNullParameter(this.adapter, "this$0");
                Intrinsics.checkNotNullParameter(this.story, "$storyEntity");
                this.adapter.onStoryClick.invoke(this.story);
                break;
        }
    }
}
