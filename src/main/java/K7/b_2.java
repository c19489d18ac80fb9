package K7;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name the activity bases use; b() is generatedComponent(). */
public interface b_2 extends GeneratedComponentManager<Object> {
    default Object b() {
        return generatedComponent();
    }
}
