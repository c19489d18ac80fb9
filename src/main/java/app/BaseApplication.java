/*
 * Gives the application its Hilt singleton component. The component manager builds a
 * SingletonComponentImpl around an ApplicationContextModule for this application, and
 * generatedComponent returns it to code that reaches the component through the application.
 */
package app;

import android.app.Application;

import com.fenteren.terracetales.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application's Hilt base: holds the singleton component that the activities' component managers reach
 * through the application.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier runs on the first generatedComponent call, and the manager keeps that instance
     * for later calls.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
