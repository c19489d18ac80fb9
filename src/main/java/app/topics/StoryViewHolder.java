/*
 * Keeps an image cell's FrameImageBinding and the StoryAdapter that made it. The binding's root
 * becomes the item view, and the adapter supplies the click callback.
 */
package app.topics;

import app.databinding.FrameImageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final StoryAdapter adapter;
    public final FrameImageBinding binding;

    public StoryViewHolder(StoryAdapter storyAdapter, FrameImageBinding storyBinding) {
        super(storyBinding.rootView);
        this.adapter = storyAdapter;
        this.binding = storyBinding;
    }
}
