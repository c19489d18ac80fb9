/*
 * Builds a ButtonTextBinding from an inflated fragment_common_dialog view. The public constructor
 * gets a five-slot array from BaseBinding.mapBindings using viewIdMap; the private one casts the
 * button and the two text views into the superclass, casts the icon slot, clears the slot-0
 * layout's tag and calls setRootTag. It then sets dirtyFlags to 1 under its lock and requests a
 * rebind.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonTextBindingImpl extends ButtonTextBinding {
    /**
     * Slots 1 to 4 are keyed by view id; slot 0, unkeyed, is cast to ConstraintLayout and only has
     * its tag cleared. Example: R.id.btn_dialog maps to 4, so bindings[4] becomes button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.iv_dialog_icon, 1);
        viewIdMap.put(R.id.tv_dialog_title, 2);
        viewIdMap.put(R.id.tv_dialog_message, 3);
        viewIdMap.put(R.id.btn_dialog, 4);
    }

    public ButtonTextBindingImpl(View root) {
        // The 5 covers slots 0 through 4.
        this(root, BaseBinding.mapBindings(root, 5, viewIdMap));
    }

    private ButtonTextBindingImpl(View root, Object[] bindings) {
        // tvDialogMessage comes from slot 3 and tvDialogTitle from slot 2.
        super(root, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // Replaced with 1 further down, before anything reads it.
        this.dirtyFlags = -1;
        // Views without a field are only type-checked.
        ImageView image = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero dirtyFlags counts as pending, read under the lock the constructor and
        // invalidateAll use.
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
