package app.databinding;

import binding.BaseBinding;

import com.fenteren.terracetales.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * title1 and title2 share a type; swapping them still compiles.
 */
public abstract class ButtonTextBinding extends BaseBinding {
    public static final int defaultId = 0;
    public final Button button;
    public final TextView title1;
    public final TextView title2;

    public ButtonTextBinding(View root, Button button2, TextView title12, TextView title22) {
        // Base always gets null and 0.
        super(null, root, 0);
        this.button = button2;
        this.title1 = title12;
        this.title2 = title22;
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater) {
        return new ButtonTextBindingImpl(inflater.inflate(R.layout.fragment_common_dialog, null, false));
    }
}
