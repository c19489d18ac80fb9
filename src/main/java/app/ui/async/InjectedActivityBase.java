/*
 * Gives each of several activities one lazily built dependency component and a one-time field
 * injection. An integer variant, fixed at construction, chooses which concrete activity the shared
 * code casts to: 0 author, 1 bookmarks, 2 home, 3 login, 4 story reading, 5 story lists, and any
 * other value the sub-topic screen. The constructor registers a context-available listener.
 * getComponent builds the component under a lock on first use, and generatedComponent, onCreate
 * and injectMembers all reach the component through it. onCreate takes the saved-state holder from
 * that cached component and onDestroy clears it.
 */
package app.ui.async;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenteren.terracetales.di.ActivityComponentImpl;
import com.fenteren.terracetales.di.ActivityInjectors.*;
import com.fenteren.terracetales.di.SingletonComponentImpl;
import com.fenteren.terracetales.preferences.TerraceTalesPreferenceManager;
import com.fenteren.terracetales.ui.activities.AuthorActivity;
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity;
import com.fenteren.terracetales.ui.activities.HomeActivity;
import com.fenteren.terracetales.ui.activities.LoginActivity;
import com.fenteren.terracetales.ui.activities.ReadStoryActivity;
import com.fenteren.terracetales.ui.activities.StoriesListActivity;
import com.fenteren.terracetales.ui.activities.SubTopicWiseStoriesActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shared base of several activities: lazily creates the dependency component and
 * injects the fields of the concrete activity selected by {@code variant}.
 */
public abstract class InjectedActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until the first getComponent call. It is volatile so a thread that skips the lock still
     * sees a fully published instance once another thread has assigned it.
     */
    public volatile ActivityComponentManager componentInstance;
    /**
     * Chooses the branch in every switch below and must match the concrete subclass, because
     * injectMembers casts this to that subclass and a mismatch throws ClassCastException.
     */
    public final int variant;
    /**
     * Monitor for the one-time component creation done by the helper methods and getComponent.
     */
    public final Object componentLock;
    /**
     * Set before any field is assigned, so a repeated injectMembers call returns without touching
     * the component.
     */
    public boolean injected;

    /**
     * Stays null when the application does not implement GeneratedComponentManager, which is why onDestroy checks it
     * before use.
     */
    public SavedStateHandleHolder stateHolder;

    /**
     * The listener is registered in the constructor so it is in place before the activity gets its
     * context. It receives this activity and a number chosen per variant.
     */
    public InjectedActivityBase(int variant) {
        this.variant = variant;
        this.componentLock = new Object();
        this.injected = false;

        // Variant 0, and any value below 0 or above 6, falls to the default branch. Variant 6 has
        // its own case here, although injectMembers handles 6 only through its default.
        switch (variant) {
            case 1: addOnContextAvailableListener(new InjectOnContextAvailable(this, 2)); break;
            case 2: addOnContextAvailableListener(new InjectOnContextAvailable(this, 3)); break;
            case 3: addOnContextAvailableListener(new InjectOnContextAvailable(this, 4)); break;
            case 4: addOnContextAvailableListener(new InjectOnContextAvailable(this, 7)); break;
            case 5: addOnContextAvailableListener(new InjectOnContextAvailable(this, 8)); break;
            case 6: addOnContextAvailableListener(new InjectOnContextAvailable(this, 9)); break;
            default:
                addOnContextAvailableListener(new InjectOnContextAvailable(this, 1));
                break;
        }
    }

    /**
     * Double-checked creation. The unlocked test makes later calls cheap, and the second test
     * inside the lock stops two threads that both saw null from each building a component.
     * Example: threads A and B both read null; A takes the lock and assigns; B then takes the
     * lock, sees the assigned value and returns it.
     */
    private ActivityComponentManager ensureComponent() {
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    /**
     * Same double-checked creation as ensureComponent, on the same field; getComponent uses it for
     * variant 1.
     */
    private ActivityComponentManager ensureComponentAlt() {
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    /**
     * Each branch returns the inner component of the cached manager, so the first call here also
     * builds the manager.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0: return getComponent().generatedComponent();
            case 1: return getComponent().generatedComponent();
            case 2: return getComponent().generatedComponent();
            case 3: return getComponent().generatedComponent();
            case 4: return getComponent().generatedComponent();
            case 5: return getComponent().generatedComponent();
            default:
                return getComponent().generatedComponent();
        }
    }

    /**
     * All branches are identical: super.getDefaultViewModelProviderFactory() is always passed through getActivityFactory with
     * this activity, whatever the variant.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Same double-checked creation again, used by getComponent for variant 2. The three helpers
     * and the inline branches all share componentInstance, so whichever runs first sets the
     * instance every later call returns.
     */
    private ActivityComponentManager ensureComponentExtra() {
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    /**
     * super.onCreate runs first in each branch, so the holder is fetched only after the base
     * activity has set itself up. The component is built here at the latest, if injection has not
     * already built it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        switch (variant) {
            case 0:
                super.onCreate(bundle);
                // The rest runs only when the application implements GeneratedComponentManager; otherwise stateHolder
                // stays null.
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    // The creation extras are stored only when stateHolder.isInvalid() returns true; otherwise the field is
                    // left as it was.
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            case 1:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            case 2:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            case 3:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            case 4:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            case 5:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
            default:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    if (this.stateHolder.isInvalid()) this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
                }
                break;
        }
    }

    /**
     * super.onDestroy runs before the holder is cleared in each branch. The null check covers
     * activities whose onCreate never fetched a holder.
     */
    @Override
    public void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            case 1:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            case 2:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            case 3:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            case 4:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            case 5:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
            default:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
        }
    }

    /**
     * Returns the one cached component for this activity. Variants 0 to 2 go through the helper
     * methods and the rest repeat the same locked check inline, so every path returns the instance
     * held in componentInstance.
     */
    public final ActivityComponentManager getComponent() {
        switch (variant) {
            case 0: return ensureComponent();
            case 1: return ensureComponentAlt();
            case 2: return ensureComponentExtra();
            case 3:
                if (this.componentInstance == null) {
                    synchronized (this.componentLock) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
            case 4:
                if (this.componentInstance == null) {
                    synchronized (this.componentLock) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
            case 5:
                if (this.componentInstance == null) {
                    synchronized (this.componentLock) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
            default:
                if (this.componentInstance == null) {
                    synchronized (this.componentLock) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
        }
    }

    /**
     * Builds a new manager bound to this activity on each call. Within this class it is reached
     * only from inside the locked checks, which limits it to one call per instance.
     */
    public final ActivityComponentManager createComponent() {
        switch (variant) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            case 2: return new ActivityComponentManager(this);
            case 3: return new ActivityComponentManager(this);
            case 4: return new ActivityComponentManager(this);
            case 5: return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    // Injects the concrete activity's fields once.
    public final void injectMembers() {
        // Each branch casts the component to the injector type for its subclass, then to
        // ActivityComponentImpl, and reads the analytics manager from the shared singleton
        // component's provider.
        switch (variant) {
            case 0:
                if (!this.injected) {
                    // The flag flips before the lookup, so a second call returns at once whatever
                    // happened in the first.
                    this.injected = true;
                    AuthorActivityInjector component = (AuthorActivityInjector) generatedComponent();
                    ((AuthorActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    BookMarkedStoriesActivityInjector component = (BookMarkedStoriesActivityInjector) generatedComponent();
                    ((BookMarkedStoriesActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    HomeActivityInjector component = (HomeActivityInjector) generatedComponent();
                    HomeActivity activity = (HomeActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
                    // The preference manager is built from the application context rather than
                    // taken from a provider, so each injection creates a new one.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                    // A null context stops injection with this exception before either field of
                    // the home screen is assigned.
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    activity.terraceTalesPreferenceManager = new TerraceTalesPreferenceManager(context);
                    activity.analyticsManager = singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    LoginActivityInjector component = (LoginActivityInjector) generatedComponent();
                    ((LoginActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    ReadStoryActivityInjector component = (ReadStoryActivityInjector) generatedComponent();
                    ReadStoryActivity activity = (ReadStoryActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) component).singletonComponent;
                    activity.analyticsManager = singletonComponent.analyticsManagerProvider.get();
                    // Here, unlike the home branch, the analytics manager is assigned before the
                    // context check, so a null context leaves analytics set and the preference
                    // manager unset.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    activity.terraceTalesPreferenceManager = new TerraceTalesPreferenceManager(context);
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    StoriesListActivityInjector component = (StoriesListActivityInjector) generatedComponent();
                    ((StoriesListActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Default branch: variant 6, and any value outside 0 to 5, is injected as the
                    // sub-topic screen.
                    SubTopicWiseStoriesActivityInjector component = (SubTopicWiseStoriesActivityInjector) generatedComponent();
                    ((SubTopicWiseStoriesActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
        }
    }
}
