/*
 * Holds final references to the ConstraintLayout, recycler view and toolbar of
 * activity_stories_list. The static inflate builds the layout without a parent and returns a
 * ListToolbarBindingImpl, which looks the views up by id and passes them to this constructor.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListToolbarBinding(View root, ConstraintLayout root2, RecyclerView recyclerView2, Toolbar toolBar2) {
        super(null, root, 0);
        this.root = root2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolBar2;
    }

    public static ListToolbarBinding inflate(LayoutInflater inflater) {
        return new ListToolbarBindingImpl(inflater.inflate(R.layout.activity_stories_list, null, false));
    }
}
