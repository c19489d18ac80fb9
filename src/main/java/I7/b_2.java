package I7;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's ActivityComponentManager under the name the activity bases use: b() the component, c() the state holder. */
public final class b_2 extends ActivityComponentManager {
    public b_2(Activity activity) {
        super(activity);
    }

    public Object b() {
        return generatedComponent();
    }

    public SavedStateHandleHolder c() {
        return getSavedStateHandleHolder();
    }
}
