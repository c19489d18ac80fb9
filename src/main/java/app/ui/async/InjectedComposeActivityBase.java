/*
 * Applies the same lazy component and one-time injection scheme to activities built on
 * ComponentActivity, with three variants: 0 is the main screen, 1 the more screen, and any other
 * value the web view screen. The constructor registers the context-available listener, and
 * getComponent builds the component under componentLock on first use. onCreate takes the
 * saved-state holder from that component and onDestroy clears it. injectMembers casts this to the
 * subclass chosen by variant, so each subclass must pass the matching value.
 */
package app.ui.async;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenteren.terracetales.di.ActivityComponentImpl;
import com.fenteren.terracetales.di.ActivityInjectors.*;
import com.fenteren.terracetales.ui.activities.MainActivity;
import com.fenteren.terracetales.ui.activities.MoreComposeActivity;
import com.fenteren.terracetales.ui.activities.WebViewComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shared base of the compose activities: lazily creates the dependency component and
 * injects the fields of the concrete activity selected by {@code variant}.
 */
public abstract class InjectedComposeActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until the first getComponent call. It is volatile so the unlocked read in getComponent
     * sees an instance published by another thread.
     */
    public volatile ActivityComponentManager componentInstance;
    public final int variant;
    /**
     * Guards the one-time creation in getComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set inside injectMembers before any field is assigned, which turns later calls into no-ops.
     */
    public boolean injected = false;

    /**
     * Null until onCreate runs under an application that implements GeneratedComponentManager.
     */
    public SavedStateHandleHolder stateHolder;

    public InjectedComposeActivityBase(int variant) {
        this.variant = variant;

        // Variant 0 and any value other than 1 or 2 register the listener with the same number, so
        // they behave alike here; only injectMembers tells 0 apart from other values.
        switch (variant) {
            case 0: addOnContextAvailableListener(new InjectOnContextAvailable(this, 5)); break;
            case 1: addOnContextAvailableListener(new InjectOnContextAvailable(this, 6)); break;
            case 2: addOnContextAvailableListener(new InjectOnContextAvailable(this, 10)); break;
            default:
                addOnContextAvailableListener(new InjectOnContextAvailable(this, 5));
                break;
        }
    }

    /**
     * Each branch returns the cached manager's inner component, building the manager on the first
     * call.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0: return getComponent().generatedComponent();
            case 1: return getComponent().generatedComponent();
            default:
                return getComponent().generatedComponent();
        }
    }

    /**
     * Each branch wraps the superclass factory together with this activity, so view models from
     * the default provider are created through the dependency library's activity factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (variant) {
            case 0:
                super.onCreate(bundle);
                // The rest runs only when the application implements GeneratedComponentManager. Otherwise stateHolder
                // stays null, which onDestroy allows for.
                if (getApplication() instanceof GeneratedComponentManager) {
                    ActivityComponentManager componentManager = getComponent();
                    this.stateHolder = componentManager.getSavedStateHandleHolder();
                    // The creation extras are stored only when stateHolder.isInvalid() returns true.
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
     * Declared final here, unlike in the non-compose base, so subclasses cannot override it. The
     * holder is cleared after super.onDestroy and skipped when onCreate never set it.
     */
    @Override
    public final void onDestroy() {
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
            default:
                super.onDestroy();
                if (this.stateHolder != null) {
                    this.stateHolder.clear();
                }
                break;
        }
    }

    /**
     * Double-checked creation, repeated in each branch. The second test inside the lock limits two
     * racing threads to one createComponent call, and every branch writes the same field.
     */
    public final ActivityComponentManager getComponent() {
        switch (variant) {
            case 0:
                if (this.componentInstance == null) {
                    synchronized (this.componentLock) {
                        if (this.componentInstance == null) {
                            this.componentInstance = createComponent();
                        }
                    }
                }
                return this.componentInstance;
            case 1:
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
     * Builds a fresh manager on each call; here it is reached only from the locked section of
     * getComponent.
     */
    public final ActivityComponentManager createComponent() {
        switch (variant) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    // Injects the concrete activity's fields once.
    public final void injectMembers() {
        // The cast to the injector interface and then to ActivityComponentImpl reaches the
        // singleton component, whose provider supplies the analytics manager.
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    MainActivityInjector component = (MainActivityInjector) generatedComponent();
                    ((MainActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    MoreComposeActivityInjector component = (MoreComposeActivityInjector) generatedComponent();
                    ((MoreComposeActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Default branch: variant 2, and any value other than 0 or 1, casts this to
                    // the web view screen.
                    WebViewComposeActivityInjector component = (WebViewComposeActivityInjector) generatedComponent();
                    ((WebViewComposeActivity) this).analyticsManager = ((ActivityComponentImpl) component).singletonComponent.analyticsManagerProvider.get();
                }
                break;
        }
    }
}
