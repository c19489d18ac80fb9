/*
 * Holds final references to the ConstraintLayout, recycler view and toolbar of
 * activity_book_marked_stories. The static inflate builds the layout without a parent and returns
 * a RecyclerToolbarBindingImpl, which looks the views up by id and passes them to this constructor
 * to store.
 */
package app.databinding;

import binding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenteren.terracetales.R;

public abstract class RecyclerToolbarBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(View root, ConstraintLayout root2, RecyclerView recyclerView2, Toolbar toolBar2) {
        super(null, root, 0);
        this.root = root2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolBar2;
    }

    public static RecyclerToolbarBinding inflate(LayoutInflater inflater) {
        return new RecyclerToolbarBindingImpl(inflater.inflate(R.layout.activity_book_marked_stories, null, false));
    }
}
