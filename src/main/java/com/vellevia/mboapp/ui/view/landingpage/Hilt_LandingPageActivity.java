/*
 * Provides Hilt injection and view-model wiring for the landing-page activity, on top of
 * PushAnimBaseActivity, through one ActivityComponentManager. A context-available callback from
 * the constructor calls inject, which obtains the injector from the lazily built component and
 * injects the concrete subclass once. Following the base onCreate, the SavedStateHandleHolder is
 * pulled from the same manager, and onDestroy clears it. componentManagerInternal makes the
 * manager when it is first needed.
 */
package com.vellevia.mboapp.ui.view.landingpage;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.vellevia.mboapp.ui.view.PushAnimBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LandingPageActivity extends PushAnimBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread reading without the lock observes a manager fully built elsewhere.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public final ActivityComponentManager componentManagerInternal() {
        // The unlocked check skips synchronisation once set, and the locked recheck ensures only
        // one manager is ever assigned under contention.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public Hilt_LandingPageActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Fires when a context first becomes available, early in onCreate, so injected fields
        // exist before subclass code placed after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LandingPageActivity.this.inject();
            }
        });
    }

    public void inject() {
        // The flag blocks repeat injection. The casts throw ClassCastException if the component
        // lacks the injector or this is not a LandingPageActivity.
        if (!this.injected) {
            this.injected = true;
            ((LandingPageActivity_GeneratedInjector) generatedComponent()).injectLandingPageActivity((LandingPageActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        // For a non-Hilt application nothing is fetched and the field stays null, which onDestroy
        // tolerates.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManagerInternal().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
