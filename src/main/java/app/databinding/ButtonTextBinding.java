/*
 * Holds final references to the dialog button and the two dialog text views of
 * fragment_common_dialog; no field holds the layout's ConstraintLayout. The static inflate builds
 * that layout without a parent and returns a ButtonTextBindingImpl, which looks up the views and
 * passes them to this constructor.
 */
package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * tvDialogMessage and tvDialogTitle share a type; swapping them still compiles.
 */
public abstract class ButtonTextBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final Button button;
    public final TextView tvDialogMessage;
    public final TextView tvDialogTitle;

    /**
     * Arguments come in the order button, message, title.
     */
    public ButtonTextBinding(View root, Button button2, TextView tvDialogMessage, TextView tvDialogTitle) {
        super(null, root, 0);
        this.button = button2;
        this.tvDialogMessage = tvDialogMessage;
        this.tvDialogTitle = tvDialogTitle;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        return new ButtonTextBindingImpl(inflater.inflate(R.layout.fragment_common_dialog, null, false));
    }
}
