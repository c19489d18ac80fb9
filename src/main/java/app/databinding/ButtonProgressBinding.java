/*
 * Keeps final references to the views of the activity_login layout: a ConstraintLayout, a button,
 * a progress bar and a terms text view. The static inflate creates the layout without a parent and
 * returns a ButtonProgressBindingImpl, which finds the views by id and passes them back to this
 * constructor.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonProgressBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final Button button;
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView tvTerms;

    public ButtonProgressBinding(View root, ConstraintLayout root2, Button button2, ProgressBar progressBar2, TextView tvTerms) {
        super(null, root, 0);
        this.root = root2;
        this.button = button2;
        this.progressBar = progressBar2;
        this.tvTerms = tvTerms;
    }

    /**
     * Inflates with no parent and attachToParent false, so the view is detached until the caller
     * adds it.
     */
    public static ButtonProgressBinding inflate(LayoutInflater inflater) {
        return new ButtonProgressBindingImpl(inflater.inflate(R.layout.activity_login, null, false));
    }
}
