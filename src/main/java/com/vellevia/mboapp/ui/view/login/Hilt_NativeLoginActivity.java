package com.vellevia.mboapp.ui.view.login;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.vellevia.mboapp.ui.view.BaseActivity;

import component.GeneratedComponentProvider;

import contextaware.ContextAvailableCallback;

import dagger.hilt.android.internal.managers.i_2;

import viewmodel.ViewModelFactories;

/**
 * Injection is triggered from the context-available callback registered in the constructor, not
 * from onCreate.
 */
public abstract class Hilt_NativeLoginActivity extends BaseActivity implements GeneratedComponentProvider {
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    private i_2 savedStateHandleHolder;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Double-checked locking: the field is volatile, so another thread never sees a partly
        // built manager, and createComponentManager runs at most once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    public GeneratedComponentProvider componentManager() {
        return getComponentManager();
    }

    public Hilt_NativeLoginActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection runs on the first context-available callback,
        // before subclass code in onCreate reads injected fields.
        addOnContextAvailableListener(new ContextAvailableCallback() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NativeLoginActivity.this.inject();
            }
        });
    }

    public void inject() {
        // The flag makes injection run once even if the callback fires again.
        if (!this.injected) {
            this.injected = true;
            ((NativeLoginActivity_GeneratedInjector) generatedComponent()).injectNativeLoginActivity((NativeLoginActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context-available callback has already
        // injected.
        initSavedStateHandleHolder();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        // Only set when the application provides a generated component; otherwise the holder stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentProvider) {
            i_2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        i_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Drops the value stored in initSavedStateHandleHolder so it is not held past destroy.
            holder.a = null;
        }
    }
}
