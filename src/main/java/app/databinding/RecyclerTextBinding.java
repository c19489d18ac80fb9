/*
 * Holds final references to one sub_topic_view_item_layout item: its container, a nested recycler
 * view, a title and a divider. The static inflate forwards parent and attach flag to
 * LayoutInflater and wraps the result in a RecyclerTextBindingImpl, which looks up the views and
 * passes them back to this constructor.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends BaseBinding {
    public static final int defaultId = 0;
    /**
     * Typed only as View, so any view class in that slot passes the cast.
     */
    public final View divider;
    public final ConstraintLayout clSubTopicItem;
    public final RecyclerView recyclerView;
    public final TextView title;

    /**
     * The container is the slot-1 layout, not the slot-0 one.
     */
    public RecyclerTextBinding(View root, ConstraintLayout clSubTopicItem, RecyclerView recyclerView2, TextView title2, View divider2) {
        super(null, root, 0);
        this.clSubTopicItem = clSubTopicItem;
        this.recyclerView = recyclerView2;
        this.title = title2;
        this.divider = divider2;
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater returns the parent, and
     * that is what RecyclerTextBindingImpl maps.
     */
    public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RecyclerTextBindingImpl(inflater.inflate(R.layout.sub_topic_view_item_layout, parent, attachToParent));
    }
}
