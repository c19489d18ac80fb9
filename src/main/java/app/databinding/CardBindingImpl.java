/*
 * Builds a CardBinding over an inflated story list item. The public constructor gets an eight-slot
 * array from BaseBinding.mapBindings with viewIdMap; the private one casts slots 1 to 7 into the
 * superclass, clears the tag of the slot-0 ConstraintLayout, calls setRootTag, then marks itself
 * dirty under its lock and requests a rebind. hasPendingBindings and invalidateAll read and reset
 * the same dirtyFlags.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBindingImpl extends CardBinding {
    /**
     * Keys slots 1 to 7; slot 0 has no key. Example: R.id.iv_share maps to 6, so bindings[6]
     * becomes ivShare, the second view argument, while slot 2 supplies ivStoryImage after it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.cl_story_item, 1);
        viewIdMap.put(R.id.iv_story_image, 2);
        viewIdMap.put(R.id.tv_story_item_title, 3);
        viewIdMap.put(R.id.tv_story_item_body, 4);
        viewIdMap.put(R.id.tv_reading_time, 5);
        viewIdMap.put(R.id.iv_share, 6);
        viewIdMap.put(R.id.view_divider, 7);
    }

    public CardBindingImpl(View root) {
        // The 8 covers slots 0 through 7 read by the private constructor.
        this(root, BaseBinding.mapBindings(root, 8, viewIdMap));
    }

    private CardBindingImpl(View root, Object[] bindings) {
        // clStoryItem takes slot 1; slot 0 is a separate layout whose tag is cleared below.
        super(root, (ConstraintLayout) bindings[1], (ImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (View) bindings[7]);
        // Overwritten with 1 below before any read here.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any non-zero dirtyFlags.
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
