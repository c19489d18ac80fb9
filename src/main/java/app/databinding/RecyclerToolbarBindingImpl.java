/*
 * Builds a RecyclerToolbarBinding from an inflated activity_book_marked_stories view. The public
 * constructor gets a four-slot array from BaseBinding.mapBindings using viewIdMap; the private one
 * casts three slots into the superclass and checks the app bar slot's type. It then clears the
 * ConstraintLayout's tag, calls setRootTag, sets dirtyFlags to 1 under its lock and requests a
 * rebind.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class RecyclerToolbarBindingImpl extends RecyclerToolbarBinding {
    /**
     * Keys slots 1 to 3; slot 0 is unkeyed and cast to the ConstraintLayout. Example:
     * R.id.rv_bookmarks maps to 3, so bindings[3] becomes recyclerView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.app_bar_bookmarks, 1);
        viewIdMap.put(R.id.toolbar_bookmarks, 2);
        viewIdMap.put(R.id.rv_bookmarks, 3);
    }

    public RecyclerToolbarBindingImpl(View root) {
        // The 4 covers slots 0 through 3.
        this(root, BaseBinding.mapBindings(root, 4, viewIdMap));
    }

    private RecyclerToolbarBindingImpl(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        // Replaced with 1 below before any read.
        this.dirtyFlags = -1;
        // Views without a field are only type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        this.root.setTag((Object) null);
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
