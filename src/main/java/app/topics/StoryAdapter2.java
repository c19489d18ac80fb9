package app.topics;

import M7.I_2;

import R3.n_2;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.data.story.StoryWithSubTopic;

import databinding.StoryItemBinding;

import C1.b_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import graphics.DispatchLambda;

import g2.E_2;
import g2.b0_2;

import java.util.List;

/**
 * Shows the first stories of the list, each with title, body, image and a click listener. The list
 * is kept as passed in.
 */
public final class StoryAdapter2 extends E_2 {

    public final List<StoryWithSubTopic> stories;
    public final l8.c_2 listener;

    public StoryAdapter2(final List<StoryWithSubTopic> stories, final DispatchLambda listener) {
        this.stories = stories;
        this.listener = listener;
    }

    // At most three stories are shown
    @Override
    public final int a() {
        return this.stories.size() <= 3 ? this.stories.size() : 3;
    }

    @Override
    public final void c(final b0_2 holder, final int position) {
        // Position is expected to be below the count from a(), so the highest index read is 2.
        final StoryWithSubTopic story = this.stories.get(position);
        final List<StoryWithSubTopic> stories = this.stories;
        final TopicViewHolder topicViewHolder = (TopicViewHolder)holder;
        I_2.l(story, "storyWithSubTopic");
        final StoryItemBinding binding = topicViewHolder.binding;
        binding.title.setText(story.storyTitle);
        binding.body.setText(story.storyBody);
        final ImageView image = binding.image;
        final X3.a_2 request = Glide.with(image.getContext()).load(story.storyImageUrl);
        ((RequestBuilder)((RequestBuilder)((RequestBuilder)request.r(n_2.c, new R3.h_2())).j(image.getContext().getDrawable(2131230904))).e(2131230904)).into(image);
        // This applies the same cap as a(). With 5 stories the size becomes 3, and only the item
        // at position 2 loses its divider.
        int size = stories.size();
        if (size > 3) {
            size = 3;
        }
        final int savedPosition = topicViewHolder.g;
        int itemPosition;
        if (savedPosition == -1) {
            itemPosition = topicViewHolder.c;
        }
        else {
            itemPosition = savedPosition;
        }
        // Hide the divider below the last visible item
        final int visibility = (itemPosition == size - 1) ? 8 : 0;
        // 8 is View.GONE and 0 is View.VISIBLE.
        binding.divider.setVisibility(visibility);
        // The holder's adapter, not this.listener, goes into the click listener.
        binding.card.setOnClickListener(new StoryClickListener(2, topicViewHolder.adapter, story));
        binding.k2();
    }

    /**
     * Wraps the inflated story item binding in a holder that also keeps this adapter.
     */
    @Override
    public final b0_2 d(final RecyclerView recyclerView) {
        I_2.l(recyclerView, "p0");
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        final int value = StoryItemBinding.Q;
        final DataBinderMapperImpl mapper = b_2.a;
        final StoryItemBinding binding = (StoryItemBinding)C1.e_2.m2(from, 2131558521, recyclerView, false, null);
        I_2.k(binding, "inflate(...)");
        return new TopicViewHolder(this, binding);
    }
}
