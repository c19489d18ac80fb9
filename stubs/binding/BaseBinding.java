// Stand-in for the data-binding runtime (ViewDataBinding, not the real library): see the comment on the class.
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenteren.terracetales.R;

/**
 * Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not served): not the real
 * library. The app's layouts bind no variables, so only the view lookup and the root tag do work.
 */
public abstract class BaseBinding {
    public final View rootView;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        this.rootView = root;
    }

    public View getRoot() {
        return rootView;
    }

    /** Slot 0 is the root; every view below it whose id is in viewsWithIds goes to its slot. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        // Views are matched only by id here; the library also maps views by their binding tags and
        // included layouts.
        if (index > 0) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapViews(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** Nothing to rebind: no layout of the app declares variables. */
    public void requestRebind() {
    }

    /**
     * Does nothing here, unlike the library, which runs pending bindings at once.
     */
    public void executePendingBindings() {
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();
}
