/*
 * Holds final references to a frame layout, an image and a title from bookamarks_item_layout.
 * Unlike the other bindings in this package, inflate does the view lookup itself: it maps a
 * three-slot array with FrameImageBindingImpl.viewIdMap, casts slot 0 to FrameLayout and slots 1
 * and 2 to ImageView and TextView, and passes them to FrameImageBindingImpl's four-argument
 * constructor.
 */
package app.databinding;

import binding.BaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenteren.terracetales.R;

public abstract class FrameImageBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final FrameLayout frame;
    public final ImageView image;
    public final TextView title;

    public FrameImageBinding(View root, FrameLayout frame2, ImageView image2, TextView title2) {
        super(null, root, 0);
        this.frame = frame2;
        this.image = image2;
        this.title = title2;
    }

    public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns the parent,
        // and that is the view mapped below.
        View root = inflater.inflate(R.layout.bookamarks_item_layout, parent, attachToParent);
        Object[] bindings = BaseBinding.mapBindings(root, 3, FrameImageBindingImpl.viewIdMap);
        return new FrameImageBindingImpl(root, (FrameLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
    }
}
