package app.databinding;

import binding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import com.fenteren.terracetales.R;

/**
 * Fifteen views; the first view parameter is stored as appBarReadStory, not as a root field.
 */
public abstract class MainScreenBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final MaterialButton button;
    public final ConstraintLayout contentLayout1;
    public final ConstraintLayout contentLayout2;
    public final ConstraintLayout clWatchAdd;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    /**
     * Set from the constructor's root2 argument.
     */
    public final AppBarLayout appBarReadStory;
    public final ProgressBar progressBarReadStory;
    public final ScrollView scrollViewReadStory;
    public final Toolbar toolbar;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;

    /**
     * Parameter types repeat: three layouts, four images, three titles. A swap within one type
     * compiles but binds the wrong view.
     */
    public MainScreenBinding(View root, AppBarLayout root2, MaterialButton button2, ConstraintLayout contentLayout12, ConstraintLayout contentLayout22, ConstraintLayout contentLayout32, ImageView image12, ImageView image22, ImageView image32, ImageView image42, ProgressBar progressBar2, ScrollView scrollView2, Toolbar toolBar2, TextView title12, TextView title22, TextView title32) {
        // Base always gets null and 0.
        super(null, root, 0);
        this.appBarReadStory = root2;
        this.button = button2;
        this.contentLayout1 = contentLayout12;
        this.contentLayout2 = contentLayout22;
        this.clWatchAdd = contentLayout32;
        this.image1 = image12;
        this.image2 = image22;
        this.image3 = image32;
        this.image4 = image42;
        this.progressBarReadStory = progressBar2;
        this.scrollViewReadStory = scrollView2;
        this.toolbar = toolBar2;
        this.title1 = title12;
        this.title2 = title22;
        this.title3 = title32;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return new MainScreenBindingImpl(inflater.inflate(R.layout.activity_read_story, null, false));
    }
}
