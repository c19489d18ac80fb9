package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Three TextViews and two ImageViews share types, so a swap among them compiles but binds the
 * wrong view.
 */
public abstract class CardBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final View divider;
    public final ConstraintLayout root;
    public final ImageView image1;
    public final ImageView image2;
    public final TextView title1;
    public final TextView title2;
    public final TextView title3;

    public CardBinding(View root, ConstraintLayout root2, ImageView image12, ImageView image22, TextView title12, TextView title22, TextView title32, View divider2) {
        // Base always gets null and 0.
        super(null, root, 0);
        this.root = root2;
        this.image1 = image12;
        this.image2 = image22;
        this.title1 = title12;
        this.title2 = title22;
        this.title3 = title32;
        this.divider = divider2;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CardBindingImpl(inflater.inflate(R.layout.stories_list_item_layout, parent, attachToParent));
    }
}
