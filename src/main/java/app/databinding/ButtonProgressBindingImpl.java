/*
 * Builds a ButtonProgressBinding from an inflated activity_login view by asking
 * BaseBinding.mapBindings for a four-slot array keyed by viewIdMap and casting each slot into the
 * superclass constructor. It then clears the ConstraintLayout's tag, calls setRootTag, sets
 * dirtyFlags to 1 under its lock and requests a rebind.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonProgressBindingImpl extends ButtonProgressBinding {
    /**
     * Slots 1 to 3 are keyed by view id; slot 0 has no key and is cast to the ConstraintLayout.
     * The login button is slot 2 and the progress bar slot 1, though the superclass takes the
     * button first.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.progress_bar_login, 1);
        viewIdMap.put(R.id.btn_login, 2);
        viewIdMap.put(R.id.tv_terms, 3);
    }

    public ButtonProgressBindingImpl(View root) {
        this(root, BaseBinding.mapBindings(root, 4, viewIdMap));
    }

    private ButtonProgressBindingImpl(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (Button) bindings[2], (ProgressBar) bindings[1], (TextView) bindings[3]);
        // Overwritten with 1 below before any read in this constructor.
        this.dirtyFlags = -1;
        this.root.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any non-zero dirtyFlags, read under the lock invalidateAll writes
        // under.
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
