/*
 * Holds the Hilt binding stubs for ImpersonateViewModel: BindsModule declares it as a ViewModel,
 * and KeyModule.provide returns true for its key.
 */
package com.vellevia.mboapp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ImpersonateViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ImpersonateViewModel impersonateViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    private ImpersonateViewModel_HiltModules() {
    }
}
