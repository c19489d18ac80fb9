/*
 * Keeps a story card's CardBinding and the StoryListAdapter that made it. onBindViewHolder reads
 * the list and callbacks through this holder.
 */
package app.topics;

import app.databinding.CardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryListViewHolder extends RecyclerView.ViewHolder {
    public final StoryListAdapter adapter;
    public final CardBinding binding;

    public StoryListViewHolder(StoryListAdapter storyAdapter, CardBinding storyBinding) {
        super(storyBinding.rootView);
        this.adapter = storyAdapter;
        this.binding = storyBinding;
    }
}
