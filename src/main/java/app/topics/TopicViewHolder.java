package app.topics;

import androidx.recyclerview.widget.RecyclerView;

import databinding.StoryItemBinding;

/**
 * Holder for StoryAdapter2 items. It keeps that adapter so clicks can reach its listener.
 */
public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final StoryAdapter2 adapter;
    public final StoryItemBinding binding;

    public TopicViewHolder(StoryAdapter2 storyAdapter, StoryItemBinding recyclerBinding) {
        super(recyclerBinding.rootView);
        this.adapter = storyAdapter;
        this.binding = recyclerBinding;
    }
}
