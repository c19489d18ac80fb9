/*
 * Builds an AdBannerBinding from an inflated activity_home view. The public constructor gets a
 * six-slot array from BaseBinding.mapBindings using viewIdMap, and the private constructor casts
 * each slot to its view type and forwards it to the superclass. It then clears the coordinator
 * layout's tag, calls setRootTag, marks itself dirty and requests a rebind. dirtyFlags, written
 * and read under this object's lock, is what hasPendingBindings reports and what invalidateAll
 * resets.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AdBannerBindingImpl extends AdBannerBinding {
    /**
     * Maps each view id to its slot in the mapBindings array; slots run 1 to 5, and slot 0, which
     * no id keys, is cast to the CoordinatorLayout. Example: R.id.rv_topics maps to 3, so
     * bindings[3] becomes rvTopics.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.toolbar_home, 1);
        viewIdMap.put(R.id.progress_bar_loader_screen, 2);
        viewIdMap.put(R.id.rv_topics, 3);
        viewIdMap.put(R.id.adview_home, 4);
        viewIdMap.put(R.id.fab_post_story, 5);
    }

    public AdBannerBindingImpl(View root) {
        // The 6 covers slots 0 through 5, the highest index the private constructor reads.
        this(root, BaseBinding.mapBindings(root, 6, viewIdMap));
    }

    private AdBannerBindingImpl(View root, Object[] bindings) {
        // Slot order differs from parameter order: the AdView is slot 4 but the first view
        // argument. A view of another type in a slot throws ClassCastException at its cast.
        super(root, (AdView) bindings[4], (FloatingActionButton) bindings[5], (CoordinatorLayout) bindings[0], (ProgressBar) bindings[2], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the tag on the CoordinatorLayout now stored in the root field, before setRootTag
        // is called with the inflated view.
        this.root.setTag((Object) null);
        setRootTag(root);
        // The -1 above is overwritten here before anything reads it; 1 makes hasPendingBindings
        // return true.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
}
