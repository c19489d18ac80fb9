/*
 * Fills RecyclerView rows from a list of TopicWithCounts, using rows inflated from
 * TopicItemBinding. Each bind sets the topic name and a count line, gives the read button a
 * StoryClickListener holding the callback and that topic, and hides the divider on the last row.
 * The list is stored without copying, so any outside change to it needs the adapter's notify
 * calls.
 */
package app.topics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenteren.terracetales.data.firebase.model.TopicWithCounts;

import databinding.TopicItemBinding;

import app.ui.async.HomeDataCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TopicAdapter extends RecyclerView.Adapter {

    public final List<TopicWithCounts> topics;
    public final Function1 onTopicReadClick;

    public TopicAdapter(final List<TopicWithCounts> topics, HomeDataCallback onTopicReadClick) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
        this.onTopicReadClick = onTopicReadClick;
    }

    @Override
    public final int getItemCount() {
        // The count is the live size of the stored list.
        return this.topics.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TopicWithCounts topic = this.topics.get(position);
        final List<TopicWithCounts> list = this.topics;
        // The cast relies on every holder having come from onCreateViewHolder.
        final TopicItemViewHolder topicViewHolder = (TopicItemViewHolder)holder;
        Intrinsics.checkNotNullParameter(topic, "topic");
        final Function1 onTopicReadClick = this.onTopicReadClick;
        Intrinsics.checkNotNullParameter(onTopicReadClick, "onTopicReadClick");
        final TopicItemBinding binding = topicViewHolder.binding;
        binding.title.setText(topic.getTopicName());
        final TextView countText = binding.countText;

        // Example: 12 stories with 3 subtopics shows "12 stories - 3 Topics". With 0 subtopics it
        // shows "12 stories". There is no singular form, so one story reads "1 stories".
        if (topic.getSubTopicCount() > 0) {
            int storyCount = topic.getStoryCount();
            int topicCount = topic.getSubTopicCount();
            String value = storyCount + " stories - " + topicCount + " Topics";
            countText.setText(value);
        } else {
            countText.setText(topic.getStoryCount() + " stories");
        }

        // A new listener is set on every bind, so a recycled row always opens the topic it
        // currently shows.
        binding.btnTopicRead.setOnClickListener(new StoryClickListener(3, onTopicReadClick, topic));
        final int size = list.size();
        final int savedPosition = topicViewHolder.getLayoutPosition();
        int itemPosition;
        if (savedPosition == -1) {
            itemPosition = topicViewHolder.getLayoutPosition();
        }
        else {
            itemPosition = savedPosition;
        }
        // Visibility is reset to VISIBLE on each bind. Without this, a recycled row that was once
        // last would keep its divider hidden.
        int visibility = View.VISIBLE;

        // Hide the divider below the last item
        if (itemPosition == size - 1) {
            visibility = View.GONE;
        }
        binding.divider.setVisibility(visibility);
        // Applies the binding changes now instead of on the next frame, so the row is measured
        // with its new text.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "p0");
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // The parent is not attached here because RecyclerView adds the row view itself.
        final TopicItemBinding binding = TopicItemBinding.inflate(from, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TopicItemViewHolder(binding);
    }
}
