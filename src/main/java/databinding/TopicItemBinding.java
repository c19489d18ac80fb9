/*
 * Abstract binding for a topic row that exposes its read button, root layout, count and title text
 * views and divider as final fields. inflate builds the row from topics_item_layout and passes it
 * to TopicsItemBindingImpl, which finds these views and calls this constructor with them.
 */
package databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of topics_item_layout: one topic row on the home screen with its read button.
 */
public abstract class TopicItemBinding extends BaseBinding {
    public final MaterialButton btnTopicRead;
    public final ConstraintLayout rootLayout;
    public final TextView countText;
    public final TextView title;
    public final View divider;

    public TopicItemBinding(View root, MaterialButton btnTopicRead, ConstraintLayout rootLayout, TextView countText, TextView title, View divider) {
        // The fields are assigned after the super call, so BaseBinding's constructor cannot see
        // them.
        super(null, root, 0);
        this.btnTopicRead = btnTopicRead;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.title = title;
        this.divider = divider;
    }

    public static TopicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null when the row is inflated outside a list; the result is always the
        // TopicsItemBindingImpl subclass.
        return new TopicsItemBindingImpl(inflater.inflate(R.layout.topics_item_layout, parent, attachToParent));
    }
}
