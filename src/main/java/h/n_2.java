package h;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/** AppCompatActivity under the name the activity base uses: k adds a context listener, c() is the default factory. */
public abstract class n_2 extends AppCompatActivity {
    public final void k(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final ViewModelProvider.Factory c() {
        return super.getDefaultViewModelProviderFactory();
    }
}
