package app;

import android.app.Application;

import com.fenteren.terracetales.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application's Hilt base: holds the singleton component that the activities' component managers reach
 * through the application.
 */
public abstract class BaseApplication extends Application implements K7.b_2 {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
