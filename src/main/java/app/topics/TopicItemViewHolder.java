/*
 * Wraps an inflated topic item so row code reaches its views through the binding; the item view is
 * the binding's root.
 */
package app.topics;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TopicItemBinding;

/**
 * Keeps the binding so rows can reach their views. The marker is always 0.
 */
public final class TopicItemViewHolder extends RecyclerView.ViewHolder {

    public static final int marker;

    public final TopicItemBinding binding;

    static {
        marker = 0;
    }

    public TopicItemViewHolder(final TopicItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
