package app.databinding;

import binding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenteren.terracetales.R;

/**
 * Three TextView parameters share a type, so swapping them still compiles but binds the wrong
 * view.
 */
public abstract class ToolbarHeaderBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final TextView actionView;
    public final ConstraintLayout container;
    public final ImageView logo;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    public ToolbarHeaderBinding(View root, ImageView logo2, ConstraintLayout container2, Toolbar toolBar2, TextView titleView2, TextView subtitleView2, TextView actionView2) {
        // Always null and 0 here, whatever root is passed.
        super(null, root, 0);
        this.logo = logo2;
        this.container = container2;
        this.toolbar = toolBar2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.actionView = actionView2;
    }

    public static ToolbarHeaderBinding inflate(LayoutInflater inflater) {
        return new ToolbarHeaderBindingImpl(inflater.inflate(R.layout.activity_author, null, false));
    }
}
