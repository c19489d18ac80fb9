package app.topics;

import databinding.TopicBinding;

import recycler.BaseViewHolder;

/**
 * Holder for StoryAdapter2 items. It keeps that adapter so clicks can reach its listener.
 */
public final class TopicViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final StoryAdapter2 adapter;
    public final TopicBinding binding;

    public TopicViewHolder(StoryAdapter2 storyAdapter, TopicBinding recyclerBinding) {
        super(recyclerBinding.rootView);
        this.adapter = storyAdapter;
        this.binding = recyclerBinding;
    }
}
