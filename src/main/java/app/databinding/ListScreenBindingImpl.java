package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBindingImpl extends ListScreenBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at 0, since no constructor here sets it; hasPendingBindings is false until it
     * changes.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131361882, 1);
        viewIdMap.put(2131362349, 2);
        viewIdMap.put(2131362238, 3);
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
            this.dirtyFlags = 0;
        }
    }

    /**
     * Views come in ready-made, in root, recycler, toolbar order.
     */
    public ListScreenBindingImpl(View root, ConstraintLayout root2, RecyclerView recyclerView, Toolbar toolBar) {
        super(root, root2, recyclerView, toolBar);
    }
}
