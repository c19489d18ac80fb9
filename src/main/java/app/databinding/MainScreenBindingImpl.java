/*
 * Builds a MainScreenBinding from an inflated activity_read_story view. The public constructor
 * gets a sixteen-slot array from BaseBinding.mapBindings using viewIdMap; the private constructor
 * casts fifteen slots into the superclass in its parameter order, casts slot 10 only as a type
 * check, clears the slot-0 layout's tag and calls setRootTag. It then sets dirtyFlags to 1 under
 * its lock and requests a rebind.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class MainScreenBindingImpl extends MainScreenBinding {
    /**
     * Keys slots 1 to 15 by view id; slot order follows this map, not the constructor. Example:
     * R.id.btn_read_aloud maps to 15, so bindings[15] becomes btnReadAloud, the second view
     * argument, while R.id.tv_read_aloud at 10 gets no field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.progress_bar_read_story, 1);
        viewIdMap.put(R.id.app_bar_read_story, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.iv_close, 5);
        viewIdMap.put(R.id.scroll_view_read_story, 6);
        viewIdMap.put(R.id.tv_story_body, 7);
        viewIdMap.put(R.id.cl_bookmark, 8);
        viewIdMap.put(R.id.iv_bookmark, 9);
        viewIdMap.put(R.id.tv_read_aloud, 10);
        viewIdMap.put(R.id.tv_story_title, 11);
        viewIdMap.put(R.id.iv_story, 12);
        viewIdMap.put(R.id.tv_story_author, 13);
        viewIdMap.put(R.id.cl_watch_add, 14);
        viewIdMap.put(R.id.btn_read_aloud, 15);
    }

    public MainScreenBindingImpl(View root) {
        // The 16 covers slots 0 through 15.
        this(root, BaseBinding.mapBindings(root, 16, viewIdMap));
    }

    private MainScreenBindingImpl(View root, Object[] bindings) {
        // Trace: app bar 2, button 15, containers 8, 0, 14, images 9, 4, 5, 12, progress bar 1,
        // scroll view 6, toolbar 3, then text views 13, 7, 11 for author, body and title.
        super(root, (AppBarLayout) bindings[2], (MaterialButton) bindings[15], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[14], (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[12], (ProgressBar) bindings[1], (ScrollView) bindings[6], (Toolbar) bindings[3], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[11]);
        this.dirtyFlags = -1;
        // Views without a field are only type-checked.
        TextView title4 = (TextView) bindings[10];
        // clReadStory is slot 0, the one slot viewIdMap never keys.
        this.clReadStory.setTag((Object) null);
        setRootTag(root);
        // Replaces the -1 set above, so hasPendingBindings returns true once construction
        // finishes.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any non-zero dirtyFlags, read under the lock its writers use.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets dirtyFlags back to 1 before requesting a rebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
