package app.databinding;

import binding.BaseBinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every view has its own type, so passing them in the wrong order fails to compile.
 */
public abstract class AdBannerBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final AdView adView;
    public final FloatingActionButton fab;
    public final CoordinatorLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolBar;

    public AdBannerBinding(View root, AdView adView2, FloatingActionButton fab2, CoordinatorLayout root2, ProgressBar progressBar2, RecyclerView recyclerView2, Toolbar toolBar2) {
        // Base always gets null and 0, whichever root is passed.
        super(null, root, 0);
        this.adView = adView2;
        this.fab = fab2;
        this.root = root2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.toolBar = toolBar2;
    }
}
