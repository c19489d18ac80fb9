/*
 * Concrete story-card binding that locates its views in an inflated layout and keeps a dirty flag
 * for rebinding. The single-View constructor asks BaseBinding.mapBindings for a five-slot array,
 * where the static id table fills slots 1 to 4 and slot 0 holds the root card; the private
 * constructor then casts each slot into its field and tags the root.
 */
package databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SubTopicViewStoryItemBindingImpl extends StoryItemBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills; one table is shared by all
     * instances and filled once in the static block.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.iv_sub_topic_story_image, 1);
        viewsWithIds.put(R.id.tv_sub_topic_story_body, 2);
        viewsWithIds.put(R.id.tv_sub_topic_story_title, 3);
        viewsWithIds.put(R.id.view_sub_topic_story_divider, 4);
    }

    public SubTopicViewStoryItemBindingImpl(View root) {
        // The array has five slots because the highest index in the table is 4.
        this(root, BaseBinding.mapBindings(root, 5, viewsWithIds));
    }

    private SubTopicViewStoryItemBindingImpl(View root, Object[] bindings) {
        // Title comes from slot 3 and body from slot 2, matching the table, where the body id is
        // registered under 2 and the title id under 3.
        this(root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
        this.card.setTag((Object) null);
        setRootTag(root);
    }

    public SubTopicViewStoryItemBindingImpl(View root, ConstraintLayout card, ImageView image, TextView title, TextView body, View divider) {
        super(root, card, image, title, body, divider);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind is pending; it is read under the same lock that
            // invalidateAll writes under.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, so hasPendingBindings returns true until something
            // clears it; requestRebind is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
