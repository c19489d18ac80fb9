/*
 * Shows a list of StoryEntity items as image-and-title cells in a RecyclerView. onCreateViewHolder
 * inflates a FrameImageBinding and wraps it, with this adapter, in a StoryViewHolder.
 * onBindViewHolder fills the title, starts a Glide load of the story image with
 * placeholder_drawable shown while loading and on error, and sets a kind 0 StoryClickListener on
 * the frame. A tap reaches onStoryClick through that listener, which reads the callback back from
 * the holder's adapter field. The list is kept by reference, so getItemCount reflects it as it
 * stands at each call.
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

import app.databinding.FrameImageBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.async.BookmarkedStoriesCallback;

/**
 * Binds stories to bookamarks_item_layout cells. A tap on a cell reports its StoryEntity through
 * onStoryClick.
 */
public final class StoryAdapter extends RecyclerView.Adapter<StoryViewHolder> {

    public final List<StoryEntity> stories;
    /**
     * Declared as Function1 but assigned a BookmarkedStoriesCallback, so that type must implement
     * Function1. It is invoked with the tapped StoryEntity.
     */
    public final Function1 onStoryClick;

    public StoryAdapter(List<StoryEntity> stories, BookmarkedStoriesCallback onStoryClick) {
        this.stories = stories;
        this.onStoryClick = onStoryClick;
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }

    @Override
    public final void onBindViewHolder(StoryViewHolder storyViewHolder, int position) {
        // A null element fails the check on the next line with an exception before any view is
        // touched.
        StoryEntity storyEntity = stories.get(position);
        Intrinsics.checkNotNullParameter(storyEntity, "storyEntity");
        FrameImageBinding storyBinding = storyViewHolder.binding;
        storyBinding.title.setText(storyEntity.getStoryTitle());
        ImageView storyImageView = storyBinding.image;

        // The same drawable serves as the error image, while the placeholder is passed by resource
        // id, so both states show placeholder_drawable.
        Drawable placeHolderImage = storyImageView.getContext().getDrawable(R.drawable.placeholder_drawable);

        Glide.with(storyImageView.getContext())
                .load(storyEntity.getStoryImageUrl())
                .error(placeHolderImage)
                .placeholder(R.drawable.placeholder_drawable)
                .into(storyImageView);

        View rootStoryView = storyBinding.frame;
        // Kind 0 tells StoryClickListener to cast target to StoryAdapter and argument to
        // StoryEntity. A new listener is set on every bind, so a recycled cell reports its current
        // story rather than the one it showed before.
        rootStoryView.setOnClickListener(new StoryClickListener(0, storyViewHolder.adapter, storyEntity));

        // Applies the pending binding changes now instead of on the next frame, so the cell is
        // laid out with its new title.
        storyBinding.executePendingBindings();
    }

    @Override
    public final StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        FrameImageBinding storyBinding = FrameImageBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(storyBinding, "inflate(...)");
        return new StoryViewHolder(this, storyBinding);
    }

}
