/*
 * Ties one inflated story item to its adapter, so bind code can reach both the row's views and the
 * adapter.
 */
package app.topics;

import androidx.recyclerview.widget.RecyclerView;

import databinding.StoryItemBinding;

/**
 * Holder for SubTopicStoryAdapter items. It keeps that adapter so clicks can reach its listener.
 */
public final class SubTopicStoryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SubTopicStoryAdapter adapter;
    public final StoryItemBinding binding;

    public SubTopicStoryViewHolder(SubTopicStoryAdapter storyAdapter, StoryItemBinding recyclerBinding) {
        // The binding's root view becomes the holder's item view.
        super(recyclerBinding.rootView);
        this.adapter = storyAdapter;
        this.binding = recyclerBinding;
    }
}
