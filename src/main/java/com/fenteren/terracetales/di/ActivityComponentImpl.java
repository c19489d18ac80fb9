/*
 * Serves as both the activity component and its builder: activity() ignores the Activity, and
 * build() returns this same object. Each builder handed out by ActivityRetainedComponentImpl
 * therefore yields exactly one component. It implements every activity injector interface, all of
 * which are empty, so casting to any of them succeeds and injects nothing. View models are reached
 * through the factory below.
 */
package com.fenteren.terracetales.di;

import android.app.Activity;

import app.sync.StoryViewModel;
import app.sync.TopicsViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/** One activity's component and its own builder; it injects every activity of the app. */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, ActivityComponentBuilder,
        DefaultViewModelFactories.ActivityEntryPoint,
        ActivityInjectors.AuthorActivityInjector, ActivityInjectors.BookMarkedStoriesActivityInjector,
        ActivityInjectors.HomeActivityInjector, ActivityInjectors.LoginActivityInjector,
        ActivityInjectors.MainActivityInjector, ActivityInjectors.MoreComposeActivityInjector,
        ActivityInjectors.ReadStoryActivityInjector, ActivityInjectors.StoriesListActivityInjector,
        ActivityInjectors.SubTopicWiseStoriesActivityInjector, ActivityInjectors.WebViewComposeActivityInjector {
    public final SingletonComponentImpl singletonComponent;

    ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return this;
    }

    // The view models that Hilt's factory creates
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The map marks TopicsViewModel and StoryViewModel as the view models Hilt may create.
        // Each call builds a new ViewModelComponentImpl over the same singleton component, so
        // singleton providers stay shared while view-model dependencies are new each time.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                Map.of(TopicsViewModel.class, true, StoryViewModel.class, true), new ViewModelComponentImpl(singletonComponent));
    }
}
