/*
 * Holds final references to the views of one stories_list_item_layout item: the item container,
 * story image, share icon, title, body and reading-time text views, and a divider. Its inflate
 * passes the parent and attach flag straight to LayoutInflater and wraps the result in a
 * CardBindingImpl, which finds the views and passes them back to this constructor.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends BaseBinding {
    public static final int defaultId = 0;
    /**
     * Typed only as View, so any view class in the divider slot passes the cast.
     */
    public final View divider;
    public final ConstraintLayout clStoryItem;
    public final ImageView ivShare;
    public final ImageView ivStoryImage;
    public final TextView tvReadingTime;
    public final TextView tvStoryItemBody;
    public final TextView tvStoryItemTitle;

    public CardBinding(View root, ConstraintLayout clStoryItem, ImageView ivShare, ImageView ivStoryImage, TextView tvReadingTime, TextView tvStoryItemBody, TextView tvStoryItemTitle, View divider2) {
        super(null, root, 0);
        this.clStoryItem = clStoryItem;
        this.ivShare = ivShare;
        this.ivStoryImage = ivStoryImage;
        this.tvReadingTime = tvReadingTime;
        this.tvStoryItemBody = tvStoryItemBody;
        this.tvStoryItemTitle = tvStoryItemTitle;
        this.divider = divider2;
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns the parent
     * itself, and that returned view is what CardBindingImpl maps.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CardBindingImpl(inflater.inflate(R.layout.stories_list_item_layout, parent, attachToParent));
    }
}
