/*
 * Concrete topic-row binding that finds its views through BaseBinding.mapBindings and tracks
 * whether a rebind is pending. The view-only constructor maps the root into a six-slot array using
 * the static id table. The private constructor then casts the slots into fields, clears the root
 * layout's tag and tags the root.
 */
package databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class TopicsItemBindingImpl extends TopicItemBinding {
    // Slot 1 (the topic image of the mapper's layout) is not in this layout and stays empty
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; both overriding methods touch it only inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.tv_topic_name, 2);
        viewsWithIds.put(R.id.tv_topic_count, 3);
        viewsWithIds.put(R.id.btn_topic_read, 4);
        viewsWithIds.put(R.id.view_topic_divider, 5);
    }

    public TopicsItemBindingImpl(View root) {
        // The array needs six slots because the highest index in the table is 5; slot 0 receives
        // the root layout.
        this(root, BaseBinding.mapBindings(root, 6, viewsWithIds));
    }

    private TopicsItemBindingImpl(View root, Object[] bindings) {
        // Argument order differs from slot order: the button comes from 4, the root layout from 0,
        // the count from 3, the title from 2 and the divider from 5, matching the ids in the
        // static block.
        this(root, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[5]);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
    }

    public TopicsItemBindingImpl(View root, MaterialButton btnTopicRead, ConstraintLayout rootLayout, TextView countText, TextView title, View divider) {
        super(root, btnTopicRead, rootLayout, countText, title, divider);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings reads under; requestRebind runs
            // only after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
