/*
 * Holds final references to the fifteen views of the activity_read_story layout, from the app bar
 * and toolbar through the story text views, the bookmark and watch-ad containers and the
 * read-aloud button. The static inflate creates the layout with no parent and returns a
 * MainScreenBindingImpl, which maps the views by id and calls this constructor with all fifteen in
 * parameter order. The constructor only assigns fields, and clReadStory receives the slot-0 layout
 * from MainScreenBindingImpl.
 */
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
    /**
     * Filled from slot 15 of MainScreenBindingImpl's array.
     */
    public final MaterialButton btnReadAloud;
    public final ConstraintLayout clBookmark;
    public final ConstraintLayout clReadStory;
    public final ConstraintLayout clWatchAdd;
    public final ImageView ivBookmark;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivStory;
    /**
     * Set from the constructor's appBarReadStory argument.
     */
    public final AppBarLayout appBarReadStory;
    public final ProgressBar progressBarReadStory;
    public final ScrollView scrollViewReadStory;
    public final Toolbar toolbar;
    public final TextView tvStoryAuthor;
    public final TextView tvStoryBody;
    public final TextView tvStoryTitle;

    /**
     * Three ConstraintLayouts, four ImageViews and three TextViews arrive as adjacent parameters
     * of the same type, so a swapped pair still compiles; the casts in MainScreenBindingImpl must
     * follow this order exactly: bookmark, read-story, watch-ad; bookmark, back, close, story;
     * author, body, title.
     */
    public MainScreenBinding(View root, AppBarLayout appBarReadStory, MaterialButton btnReadAloud, ConstraintLayout clBookmark, ConstraintLayout clReadStory, ConstraintLayout clWatchAdd, ImageView ivBookmark, ImageView ivBack, ImageView ivClose, ImageView ivStory, ProgressBar progressBarReadStory, ScrollView scrollViewReadStory, Toolbar toolbar, TextView tvStoryAuthor, TextView tvStoryBody, TextView tvStoryTitle) {
        super(null, root, 0);
        this.appBarReadStory = appBarReadStory;
        this.btnReadAloud = btnReadAloud;
        this.clBookmark = clBookmark;
        this.clReadStory = clReadStory;
        this.clWatchAdd = clWatchAdd;
        this.ivBookmark = ivBookmark;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivStory = ivStory;
        this.progressBarReadStory = progressBarReadStory;
        this.scrollViewReadStory = scrollViewReadStory;
        this.toolbar = toolbar;
        this.tvStoryAuthor = tvStoryAuthor;
        this.tvStoryBody = tvStoryBody;
        this.tvStoryTitle = tvStoryTitle;
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned views are detached until
     * the caller adds them.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return new MainScreenBindingImpl(inflater.inflate(R.layout.activity_read_story, null, false));
    }
}
