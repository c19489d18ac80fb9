/*
 * Builds a RecyclerTextBinding over an inflated sub-topic item. The public constructor gets a
 * six-slot array from BaseBinding.mapBindings using viewIdMap; the private one casts the
 * container, recycler view, title and divider into the superclass, casts the arrow slot only as a
 * type check, clears the slot-0 layout's tag and calls setRootTag. It then sets dirtyFlags to 1
 * under its lock and requests a rebind, the same flag hasPendingBindings reads.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTextBindingImpl extends RecyclerTextBinding {
    /**
     * Keys slots 1 to 5; slot 0 is unkeyed. Example: R.id.rv_sub_topic_stories maps to 4, so
     * bindings[4] becomes recyclerView, and R.id.iv_sub_topic_arrow at 3 gets no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.cl_sub_topic_item, 1);
        viewIdMap.put(R.id.tv_sub_topic_name, 2);
        viewIdMap.put(R.id.iv_sub_topic_arrow, 3);
        viewIdMap.put(R.id.rv_sub_topic_stories, 4);
        viewIdMap.put(R.id.view_sub_topic_divider, 5);
    }

    public RecyclerTextBindingImpl(View root) {
        // The 6 covers slots 0 through 5.
        this(root, BaseBinding.mapBindings(root, 6, viewIdMap));
    }

    private RecyclerTextBindingImpl(View root, Object[] bindings) {
        // clSubTopicItem takes slot 1; slot 0 is a separate layout whose tag is cleared below.
        super(root, (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2], (View) bindings[5]);
        // Replaced with 1 below before anything reads it.
        this.dirtyFlags = -1;
        // Views without a field are only type-checked.
        ImageView image = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero dirtyFlags counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets dirtyFlags to 1 under the lock, then requests a rebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
