/*
 * Abstract binding for a story card that exposes the card layout, image, title, body and divider
 * as final fields. inflate builds the view from the layout and hands it to
 * SubTopicViewStoryItemBindingImpl, which finds the child views and passes them to this
 * constructor.
 */
package databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of sub_topic_view_story_item_layout: one story under a sub-topic row; the card is the root.
 */
public abstract class StoryItemBinding extends BaseBinding {
    public final ConstraintLayout card;
    public final ImageView image;
    public final TextView title;
    public final TextView body;
    public final View divider;

    public StoryItemBinding(View root, ConstraintLayout card, ImageView image, TextView title, TextView body, View divider) {
        // The fields are assigned only after the super call, so they are still null while
        // BaseBinding's constructor runs.
        super(null, root, 0);
        this.card = card;
        this.image = image;
        this.title = title;
        this.body = body;
        this.divider = divider;
    }

    public static StoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always returns the SubTopicViewStoryItemBindingImpl subclass; parent may be null when
        // the row is inflated outside a list, as LayoutInflater allows.
        return new SubTopicViewStoryItemBindingImpl(inflater.inflate(R.layout.sub_topic_view_story_item_layout, parent, attachToParent));
    }
}
