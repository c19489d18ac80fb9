/*
 * Holds typed references to the views of the activity_home layout: an ad view, a floating action
 * button, the coordinator layout, a progress bar, a recycler view and a toolbar. The static
 * inflate builds the layout and hands the view to AdBannerBindingImpl, which looks up each view
 * and passes them back into this class's constructor to be stored in final fields.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AdBannerBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final AdView adviewHome;
    public final FloatingActionButton fabPostStory;
    /**
     * Holds the constructor's root2 argument, the CoordinatorLayout from slot 0; the constructor's
     * own root parameter is the inflated view given to BaseBinding, and the two arrive as separate
     * arguments.
     */
    public final CoordinatorLayout root;
    public final ProgressBar progressBarLoaderScreen;
    public final RecyclerView rvTopics;
    public final Toolbar toolbarHome;

    public AdBannerBinding(View root, AdView adView2, FloatingActionButton fab2, CoordinatorLayout root2, ProgressBar progressBar2, RecyclerView recyclerView2, Toolbar toolBar2) {
        super(null, root, 0);
        this.adviewHome = adView2;
        this.fabPostStory = fab2;
        this.root = root2;
        this.progressBarLoaderScreen = progressBar2;
        this.rvTopics = recyclerView2;
        this.toolbarHome = toolBar2;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned view is not attached
     * to anything yet and the caller must add it.
     */
    public static AdBannerBinding inflate(LayoutInflater inflater) {
        return new AdBannerBindingImpl(inflater.inflate(R.layout.activity_home, null, false));
    }
}
