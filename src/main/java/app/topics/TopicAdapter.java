package app.topics;

import M7.I_2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.fenteren.terracetales.data.firebase.model.TopicWithCounts;

import databinding.TopicItemBinding;

import app.ui.async.HomeDataCallback;

import C1.b_2;

import g2.E_2;
import g2.b0_2;

import java.util.List;

/**
 * One row per topic, with its name, counts and a click listener. Unlike the story list, the count
 * has no cap.
 */
public final class TopicAdapter extends E_2 {

    public final List<TopicWithCounts> topics;
    public final l8.c_2 listener;

    public TopicAdapter(final List<TopicWithCounts> topics, HomeDataCallback listener) {
        I_2.l(topics, "topics");
        this.topics = topics;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return this.topics.size();
    }

    @Override
    public final void c(final b0_2 holder, final int position) {
        final TopicWithCounts topic = this.topics.get(position);
        final List<TopicWithCounts> list = this.topics;
        final TopicViewHolder2 topicViewHolder = (TopicViewHolder2)holder;
        I_2.l(topic, "topic");
        final l8.c_2 listener = this.listener;
        I_2.l(listener, "onTopicReadClick");
        final TopicItemBinding binding = topicViewHolder.binding;
        binding.title.setText(topic.getTopicName());
        final TextView countText = binding.countText;

        // Sub-topics are mentioned only when their count is above zero. 12 stories and 3
        // sub-topics read "12 stories - 3 Topics", while 0 sub-topics reads "12 stories".
        if (topic.getSubTopicCount() > 0) {
            int storyCount = topic.getStoryCount();
            int topicCount = topic.getSubTopicCount();
            String value = storyCount + " stories - " + topicCount + " Topics";
            countText.setText(value);
        } else {
            countText.setText(topic.getStoryCount() + " stories");
        }

        // The listener from the constructor receives the click, together with this row's topic.
        binding.card.setOnClickListener(new StoryClickListener(3, listener, topic));
        // There is no cap here, so with 4 topics the divider is hidden only at position 3.
        final int size = list.size();
        final int savedPosition = topicViewHolder.g;
        int itemPosition;
        if (savedPosition == -1) {
            itemPosition = topicViewHolder.c;
        }
        else {
            itemPosition = savedPosition;
        }
        int visibility = View.VISIBLE;

        // Hide the divider below the last item
        if (itemPosition == size - 1) {
            visibility = View.GONE;
        }
        binding.divider.setVisibility(visibility);
        binding.k2();
    }

    @Override
    public final b0_2 d(final RecyclerView recyclerView) {
        I_2.l(recyclerView, "p0");
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        final int value = TopicItemBinding.Q;
        final DataBinderMapperImpl mapper = b_2.a;
        final TopicItemBinding binding = (TopicItemBinding)C1.e_2.m2(from, 2131558523, recyclerView, false, null);
        I_2.k(binding, "inflate(...)");
        // These holders keep only the binding, not the adapter.
        return new TopicViewHolder2(binding);
    }
}
