/*
 * Holds final references to the views of the activity_author layout: a profile image, a
 * ConstraintLayout container, a toolbar, and text views for about, name and story count. The
 * static inflate builds the layout without a parent and returns a ToolbarHeaderBindingImpl, which
 * finds the views by id and passes them back to this constructor.
 */
package app.databinding;

import binding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenteren.terracetales.R;

public abstract class ToolbarHeaderBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final TextView tvAuthorStoryCount;
    public final ConstraintLayout container;
    public final ImageView ivAuthorProfile;
    public final TextView tvAuthorName;
    public final Toolbar toolbar;
    public final TextView tvAuthorAbout;

    /**
     * Three TextViews arrive adjacent in the order about, name, story count, so a swapped pair
     * still compiles; ToolbarHeaderBindingImpl's casts must follow that order.
     */
    public ToolbarHeaderBinding(View root, ImageView ivAuthorProfile, ConstraintLayout container2, Toolbar toolBar2, TextView tvAuthorAbout, TextView tvAuthorName, TextView tvAuthorStoryCount) {
        super(null, root, 0);
        this.ivAuthorProfile = ivAuthorProfile;
        this.container = container2;
        this.toolbar = toolBar2;
        this.tvAuthorAbout = tvAuthorAbout;
        this.tvAuthorName = tvAuthorName;
        this.tvAuthorStoryCount = tvAuthorStoryCount;
    }

    /**
     * With no parent and attachToParent false the view stays detached until the caller adds it.
     */
    public static ToolbarHeaderBinding inflate(LayoutInflater inflater) {
        return new ToolbarHeaderBindingImpl(inflater.inflate(R.layout.activity_author, null, false));
    }
}
