/*
 * Supplies the id-to-slot map that FrameImageBinding.inflate uses and the dirty-state methods for
 * that binding. Its constructor only forwards views that are already cast, so dirtyFlags starts at
 * its default 0 and hasPendingBindings reports false until invalidateAll sets it to 1 and requests
 * a rebind.
 */
package app.databinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrameImageBindingImpl extends FrameImageBinding {
    /**
     * Keys slots 1 and 2; slot 0, unkeyed, is read by FrameImageBinding.inflate as the
     * FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.iv_bookmark_image, 1);
        viewIdMap.put(R.id.tv_bookmark_title, 2);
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

    public FrameImageBindingImpl(View root, FrameLayout frame, ImageView image, TextView title) {
        super(root, frame, image, title);
    }
}
