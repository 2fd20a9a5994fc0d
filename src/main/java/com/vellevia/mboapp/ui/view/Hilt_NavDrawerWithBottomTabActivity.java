/*
 * Connects NavDrawerWithBottomTabActivity to Dagger Hilt. The constructor registers a listener,
 * and when a context becomes available, inject casts the activity component to
 * NavDrawerWithBottomTabActivity_GeneratedInjector and fills the subclass's fields. The component
 * manager is built lazily on first use and shared by generatedComponent, componentManager and
 * inject. onCreate links the SavedStateHandleHolder and onDestroy clears it, while ViewModels come
 * from a factory wrapped by DefaultViewModelFactories.
 */
package com.vellevia.mboapp.ui.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NavDrawerWithBottomTabActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in getActivityComponentManager gives other
     * threads a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set once and never reset, so a second context-available callback does not inject the fields
     * again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NavDrawerWithBottomTabActivity() {
        // Registered in the constructor, so the listener is in place before onCreate dispatches
        // the context-available callback.
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getActivityComponentManager();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory method; getActivityComponentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels requested by this activity are created
        // through the Hilt component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NavDrawerWithBottomTabActivity.this.inject();
            }
        });
    }

    public void inject() {
        // The flag is set before the injector call, so any later call returns without touching the
        // component.
        if (!this.injected) {
            this.injected = true;
            ((NavDrawerWithBottomTabActivity_GeneratedInjector) generatedComponent()).injectNavDrawerWithBottomTabActivity((NavDrawerWithBottomTabActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context-available listener has already
        // injected the fields.
        initSavedStateHandleHolder();
    }

    // Hands the default creation extras to the holder while it still needs them.
    private void initSavedStateHandleHolder() {
        // The holder is fetched only when the application implements GeneratedComponentManager;
        // otherwise the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The null check covers activities whose application is not a GeneratedComponentManager
        // and so never fetched a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
