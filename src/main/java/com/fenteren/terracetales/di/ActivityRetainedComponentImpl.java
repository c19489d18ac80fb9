/*
 * Acts as the retained component and its own builder, returning itself from build(). It hands out
 * activity-component builders that all point at the same singleton component, and it keeps one
 * ActivityRetainedLifecycle for its whole life.
 */
package com.fenteren.terracetales.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/** The component kept across configuration changes; its own builder. */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityRetainedComponentBuilder, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final SingletonComponentImpl singletonComponent;
    /**
     * Created once, when this instance is constructed, so every getActivityRetainedLifecycle call
     * on this component returns the same object.
     */
    private final ActivityRetainedLifecycle lifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is not stored; the builder is this same object.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return this;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new ActivityComponentImpl is made on each call and nothing is cached, so two calls
        // never return the same activity component.
        return new ActivityComponentImpl(singletonComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
