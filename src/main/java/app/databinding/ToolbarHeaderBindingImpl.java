/*
 * Builds a ToolbarHeaderBinding from an inflated activity_author view. The public constructor gets
 * an eight-slot array from BaseBinding.mapBindings using viewIdMap; the private one casts six
 * slots into the superclass and casts the app bar and tab slots only as type checks. It then
 * clears the container's tag, calls setRootTag, sets dirtyFlags to 1 under its lock and requests a
 * rebind, the flag hasPendingBindings reads and invalidateAll resets.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ToolbarHeaderBindingImpl extends ToolbarHeaderBinding {
    /**
     * Keys slots 1 to 7; slot 0 is unkeyed and becomes the container. Example:
     * R.id.tv_author_about maps to 7, so bindings[7] becomes tvAuthorAbout, the first text
     * argument.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.app_bar_author, 1);
        viewIdMap.put(R.id.toolbar_author, 2);
        viewIdMap.put(R.id.iv_author_profile, 3);
        viewIdMap.put(R.id.tv_author_name, 4);
        viewIdMap.put(R.id.tv_author_story_count, 5);
        viewIdMap.put(R.id.tab_layout_author, 6);
        viewIdMap.put(R.id.tv_author_about, 7);
    }

    public ToolbarHeaderBindingImpl(View root) {
        // The 8 covers slots 0 through 7.
        this(root, BaseBinding.mapBindings(root, 8, viewIdMap));
    }

    private ToolbarHeaderBindingImpl(View root, Object[] bindings) {
        // Trace: image 3, container 0, toolbar 2, then text views 7, 4, 5 for about, name and
        // story count.
        super(root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (Toolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        // Views without a field are only type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        TabLayout tabs = (TabLayout) bindings[6];
        // Runs after the superclass stored slot 0 in container.
        this.container.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 set above, so hasPendingBindings returns true after construction.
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
