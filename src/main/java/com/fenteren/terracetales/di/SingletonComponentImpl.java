/*
 * Holds the application-wide providers and is the root of the retained, activity and view-model
 * components, each of which keeps a reference to this instance. AnalyticsManager and the Room
 * database are created lazily through DoubleCheck. The first get() builds each one, and later
 * calls from any thread reuse that one instance.
 */
package com.fenteren.terracetales.di;

import com.fenteren.terracetales.analytics.AnalyticsManager;
import com.fenteren.terracetales.data.room.TerraceTalesDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** The application-wide component, written by hand in place of Dagger's generated one. */
public final class SingletonComponentImpl implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule applicationContextModule;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<TerraceTalesDatabase> databaseProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Both lambdas fetch the application context from the module at the first get(), not at
        // construction.
        this.analyticsManagerProvider = DoubleCheck.provider(
                () -> new AnalyticsManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        this.databaseProvider = DoubleCheck.provider(
                () -> TerraceTalesDatabase.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh retained component is made on each call, and all of them share this component's
        // providers.
        return new ActivityRetainedComponentImpl(this);
    }
}
