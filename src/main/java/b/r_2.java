package b;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

/** ComponentActivity under the name the compose activity base uses: k adds a context listener, c() is the default factory. */
public abstract class r_2 extends ComponentActivity {
    public final void k(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final ViewModelProvider.Factory c() {
        return super.getDefaultViewModelProviderFactory();
    }
}
