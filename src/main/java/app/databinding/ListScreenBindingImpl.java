/*
 * Builds a ListScreenBinding from an inflated activity_sub_topic_wise_stories view. The
 * one-argument constructor maps a five-slot array with viewIdMap; the private constructor casts
 * four slots, chains to the public five-argument constructor, then clears the ConstraintLayout's
 * tag and calls setRootTag. None of these constructors writes dirtyFlags, so a new instance keeps
 * its default 0 and hasPendingBindings returns false until invalidateAll sets it to 1.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBindingImpl extends ListScreenBinding {
    /**
     * Keys slots 1 to 4; slot 0 is unkeyed and cast to the ConstraintLayout. Example:
     * R.id.rv_sub_topics maps to 3, so bindings[3] becomes recyclerView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.app_bar_sub_topic, 1);
        viewIdMap.put(R.id.toolbar_sub_topic, 2);
        viewIdMap.put(R.id.rv_sub_topics, 3);
        viewIdMap.put(R.id.progress_bar_sub_topic, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public ListScreenBindingImpl(View root, ConstraintLayout root2, RecyclerView recyclerView, Toolbar toolBar, ProgressBar progressBar) {
        super(root, root2, recyclerView, toolBar, progressBar);
    }

    public ListScreenBindingImpl(View root) {
        // The 5 covers slots 0 through 4.
        this(root, BaseBinding.mapBindings(root, 5, viewIdMap));
    }

    private ListScreenBindingImpl(View root, Object[] bindings) {
        this(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (Toolbar) bindings[2], (ProgressBar) bindings[4]);
        // Runs after the chained constructor has stored root2, so this.root is the slot-0 layout
        // here.
        this.root.setTag((Object) null);
        setRootTag(root);
    }
}
