/*
 * Binds up to three stories with sub-topics into card rows. onCreateViewHolder inflates a story
 * item and wraps it in a holder together with this adapter. onBindViewHolder fills the title, body
 * and a Glide-loaded image, hides the divider on the last shown row and sets a card click
 * listener. getItemCount and onBindViewHolder each apply the same cap of three, so the two must
 * change together.
 */
package app.topics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.story.StoryWithSubTopic;

import com.fenteren.terracetales.R;

import databinding.StoryItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows the first stories of the list, each with title, body, image and a click listener. The list
 * is kept as passed in.
 */
public final class SubTopicStoryAdapter extends RecyclerView.Adapter {

    public final List<StoryWithSubTopic> stories;
    public final Function1 listener;

    public SubTopicStoryAdapter(final List<StoryWithSubTopic> stories, final Function1 listener) {
        this.stories = stories;
        this.listener = listener;
    }

    // At most three stories are shown
    @Override
    public final int getItemCount() {
        // Two stories give 2, ten give 3, and an empty list gives 0, so nothing is bound.
        return this.stories.size() <= 3 ? this.stories.size() : 3;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Position is expected to be below getItemCount(), so the highest index read is 2.
        final StoryWithSubTopic story = this.stories.get(position);
        final List<StoryWithSubTopic> stories = this.stories;
        final SubTopicStoryViewHolder topicViewHolder = (SubTopicStoryViewHolder)holder;
        // Throws before any view is touched if the list holds a null story.
        Intrinsics.checkNotNullParameter(story, "storyWithSubTopic");
        final StoryItemBinding binding = topicViewHolder.binding;
        binding.title.setText(story.storyTitle);
        binding.body.setText(story.storyBody);
        final ImageView image = binding.image;
        // Glide loads the image URL into the ImageView. The placeholder drawable shows while
        // loading and also when the load fails.
        final RequestBuilder request = Glide.with(image.getContext()).load(story.storyImageUrl);
        ((RequestBuilder)((RequestBuilder)((RequestBuilder)request.centerCrop()).error(image.getContext().getDrawable(R.drawable.placeholder_drawable))).placeholder(R.drawable.placeholder_drawable)).into(image);
        // This applies the same cap as getItemCount(). With 5 stories the size becomes 3, and only the item
        // at position 2 loses its divider.
        int size = stories.size();
        if (size > 3) {
            size = 3;
        }
        // The divider decision uses the holder's layout position, not the position argument. A
        // holder not yet laid out reports -1, which never equals size - 1 for a non-empty list, so
        // that row keeps its divider.
        final int savedPosition = topicViewHolder.getLayoutPosition();
        int itemPosition;
        if (savedPosition == -1) {
            itemPosition = topicViewHolder.getLayoutPosition();
        }
        else {
            itemPosition = savedPosition;
        }
        // Hide the divider below the last visible item
        final int visibility = (itemPosition == size - 1) ? View.GONE : View.VISIBLE;
        binding.divider.setVisibility(visibility);
        // The holder's adapter, not this.listener, goes into the click listener.
        binding.card.setOnClickListener(new StoryClickListener(2, topicViewHolder.adapter, story));
        // Applies the pending data-binding changes now, so the row is measured with this story's
        // text rather than the previous one's.
        binding.executePendingBindings();
    }

    /**
     * Wraps the inflated story item binding in a holder that also keeps this adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "p0");
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        final StoryItemBinding binding = StoryItemBinding.inflate(from, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SubTopicStoryViewHolder(this, binding);
    }
}
