package app.topics;

import g2.b0_2;

import databinding.TopicItemBinding;

/**
 * Keeps the binding so rows can reach their views. The marker is always 0.
 */
public final class TopicViewHolder2 extends b0_2 {

    public static final int marker;

    public final TopicItemBinding binding;

    static {
        marker = 0;
    }

    public TopicViewHolder2(final TopicItemBinding binding) {
        super(binding.D);
        this.binding = binding;
    }
}
