/*
 * Connects UnAuthorizedActivity to Dagger Hilt. A listener registered in the constructor calls
 * inject when a context becomes available, and inject casts the activity component to
 * UnAuthorizedActivity_GeneratedInjector to fill the subclass's fields. The component manager is
 * created lazily and shared by generatedComponent, componentManager and inject. onCreate links the
 * SavedStateHandleHolder, onDestroy clears it, and ViewModels come from a factory wrapped by
 * DefaultViewModelFactories.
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

public abstract class Hilt_UnAuthorizedActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation below gives other threads a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_UnAuthorizedActivity() {
        // Registered here so the listener exists before onCreate dispatches the context-available
        // callback.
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
        // The lock is taken only while the manager is null; the second check stops two threads
        // from each creating one.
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
     * Overridable factory method, called at most once per activity through
     * getActivityComponentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that this activity's ViewModels are created through the
        // Hilt component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnAuthorizedActivity.this.inject();
            }
        });
    }

    public void inject() {
        // The flag is set before the injector call, so later calls return without touching the
        // component.
        if (!this.injected) {
            this.injected = true;
            ((UnAuthorizedActivity_GeneratedInjector) generatedComponent()).injectUnAuthorizedActivity((UnAuthorizedActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which time the listener has injected the fields.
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
        // Skips clearing when no holder was ever fetched because the application is not a
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
