/*
 * Shows stories as cards with a title, body text, image, estimated reading time, divider and share
 * icon. onCreateViewHolder inflates a CardBinding into a StoryListViewHolder. onBindViewHolder
 * fills it from the StoryEntity at that position and wires two StoryItemClickListeners that send
 * the story to onShareClick or onStoryClick. The reading time is computed on every bind by
 * splitting the body on whitespace and dividing the word count by 180. The divider is hidden only
 * on the row in the last layout position.
 */
package app.topics;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenteren.terracetales.R;
import com.fenteren.terracetales.data.room.entities.StoryEntity;
import com.bumptech.glide.Glide;

import app.databinding.CardBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.async.StoryClickHandler;

public final class StoryListAdapter extends RecyclerView.Adapter {

    public final List<StoryEntity> stories;
    /**
     * Assigned from StoryClickHandler instances, so that type must implement Function1. It is
     * called with the StoryEntity whose share icon was tapped.
     */
    public final Function1 onShareClick;
    public final Function1 onStoryClick;

    public StoryListAdapter(List<StoryEntity> stories, StoryClickHandler onShareClick, StoryClickHandler onStoryClick) {
        this.stories = stories;
        this.onShareClick = onShareClick;
        this.onStoryClick = onStoryClick;
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The raw adapter type hands in a plain ViewHolder. Every holder comes from
        // onCreateViewHolder, which builds only StoryListViewHolder.
        StoryListViewHolder holder = (StoryListViewHolder) viewHolder;
        StoryEntity storyEntity = this.stories.get(position);
        Intrinsics.checkNotNullParameter(storyEntity, "storyEntity");
        CardBinding storyBinding = holder.binding;
        storyBinding.tvStoryItemTitle.setText(storyEntity.getStoryTitle());
        storyBinding.tvStoryItemBody.setText(storyEntity.getStoryBody());
        ImageView storyImageView = storyBinding.ivStoryImage;

        Drawable placeHolderImage = storyImageView.getContext().getDrawable(R.drawable.placeholder_drawable);

        Glide.with(storyImageView.getContext())
                .load(storyEntity.getStoryImageUrl())
                .error(placeHolderImage)
                .placeholder(R.drawable.placeholder_drawable)
                .into(storyImageView);

        // Split the body into words on runs of whitespace
        String storyBody = storyEntity.getStoryBody();
        // A null body fails this check and aborts the whole bind, after the title and body text
        // have already been set.
        Intrinsics.checkNotNullParameter(storyBody, "text");
        Pattern pattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // A limit of 0 passes this check. The loop below splits with no cap on the number of
        // pieces.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(storyBody);
        List wordList;
        // With no whitespace, the whole body is one word. An empty body therefore still counts as
        // one word and reads as 1 min.
        if (!matcher.find()) {
            wordList = CollectionsKt.listOf(storyBody.toString());
        } else {
            ArrayList words = new ArrayList<>(10);
            int start = 0;
            do {
                // Leading or trailing whitespace produces an empty piece, and each one counts as a
                // word. For example, " hello world " yields four pieces: "", "hello", "world", "".
                words.add(storyBody.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            words.add(storyBody.subSequence(start, storyBody.length()).toString());
            wordList = words;
        }
        // Reading time at 180 words per minute
        double minutes = ((double) wordList.size()) / 180;
        StringBuilder sb = new StringBuilder();
        sb.append((int) Math.ceil(minutes));
        sb.append(" mins read");
        String readingTime = sb.toString();
        // The word count is at least 1, so the rounded value is at least 1, and this singular
        // branch applies exactly when it equals 1, that is, for 1 to 180 words.
        if (((int) Math.ceil(minutes)) <= 1) {
            sb = new StringBuilder();
            sb.append((int) Math.ceil(minutes));
            sb.append(" min read");
            readingTime = sb.toString();
        }
        storyBinding.tvReadingTime.setText(readingTime);
        // Uses the holder's layout position, not the position argument, to decide whether this is
        // the final row.
        int layoutPosition = holder.getLayoutPosition();
        StoryListAdapter adapter = holder.adapter;
        // With a single story, index 0 is also the last, so that only row shows no divider.
        if (layoutPosition == adapter.stories.size() - 1) {
            View storyListDivider = storyBinding.divider;
            Intrinsics.checkNotNullExpressionValue(storyListDivider, "viewStoryListDivider");
            // View.GONE, so the divider gives up its space as well.
            storyListDivider.setVisibility(View.GONE);
        } else {
            // A recycled last row gets its divider back.
            storyBinding.divider.setVisibility(View.VISIBLE);
        }
        ImageView storyImageView2 = storyBinding.ivShare;
        // ivShare reports through onShareClick. A tap anywhere else on the row goes to
        // onStoryClick.
        storyImageView2.setOnClickListener(new StoryItemClickListener(adapter, storyEntity, 0));
        View storyItemView = storyBinding.clStoryItem;
        storyItemView.setOnClickListener(new StoryItemClickListener(adapter, storyEntity, 1));

        storyBinding.executePendingBindings();
    }

    @Override
    public final StoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int bindingFlags = CardBinding.defaultId;
        CardBinding storyBinding = CardBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(storyBinding, "inflate(...)");
        return new StoryListViewHolder(this, storyBinding);
    }
}
