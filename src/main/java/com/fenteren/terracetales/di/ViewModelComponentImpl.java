package com.fenteren.terracetales.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.TopicRepository;
import app.data.story.StoryDao;
import app.auth.AuthRepositoryImpl;
import app.domain.AuthHandler;
import app.firestore.FirestoreRepository;
import app.sync.TopicsViewModel;

import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/** The component of one view model and its own builder: builds the view models with their dependencies. */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, ViewModelComponentBuilder,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final SingletonComponentImpl singletonComponent;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return this;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.singletonMap(TopicsViewModel.class, this::topicsViewModel);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    private ViewModel topicsViewModel() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
        TopicRepository topicRepository = new TopicRepository(new StoryDao(singletonComponent.databaseProvider.get()), new FirestoreRepository());
        return new TopicsViewModel(topicRepository, new TerraceTalesPreferenceManager(context), new AuthHandler(new AuthRepositoryImpl()));
    }
}
